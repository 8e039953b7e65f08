package app.submit.assignment

import com.branelor.submit.assignment.SubmissionUI

// Safe Args directions of SubmitAssignmentFragment (as the navigation plugin would generate them).
class SubmitAssignmentFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAssignmentToNavigationViewSubmissionHistory(
            submission: SubmissionUI,
            assignmentDueDate: String,
            assignmentMaxPoints: String
        ): ViewSubmissionHistoryAction = ViewSubmissionHistoryAction(submission, assignmentDueDate, assignmentMaxPoints)

        fun actionSubmitAssignmentToAttachmentsPicker(): androidx.navigation.NavDirections =
            androidx.navigation.ActionOnlyNavDirections(com.branelor.chippewahillsmi.R.id.action_submit_assignment_to_attachments_picker)
    }
}
