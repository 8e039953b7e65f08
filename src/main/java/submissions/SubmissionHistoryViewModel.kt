package submissions

/** The submission history screen's view model, under the name the release build's callers use. */
typealias SubmissionHistoryViewModel = app.submit.assignment.SubmitAssignmentArgsViewModel
