package app.submit.assignment

// The turn-in state of the student's submission, shown on the assignment screens' status chip
// (entries from the view model and the observers that compare against them).
enum class TurnInState {
    TurnIn,
    Overdue,
    Graded,
    Reviewed,
}
