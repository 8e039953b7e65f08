package app.submit.assignment

/** The submit screen's refresh signal after a turn-in: the assignment is loaded again to show the new submission. */
object ReloadRequest : FormState
