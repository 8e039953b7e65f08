package app.request

/** A stream assignment's submission state: the classroom API's submission status. */
typealias AssignmentStatus = app.classroom.SubmissionStatus
