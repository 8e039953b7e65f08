/*
 * Turns a tap on a classwork card's download or action button into a bulk download or a
 * navigation. The adapter builds one listener per bind, carrying the item and a kind. Kind 0
 * passes the item's attachments to the adapter's download callback. Any other kind opens the
 * assignment through the adapter's view model, choosing the Google Classroom preview, the
 * read-only view or the submit screen.
 */
package app.classwork.assignments

import android.support.v4.media.session.c_2
import assignment.AssignmentUI2
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.assignment.AssignmentUI
import app.submit.assignment.PreviewGoogleClassroomAction
import app.submit.assignment.SubmitAssignment as SubmitAssignmentAction
import app.submit.assignment.ViewAssignmentAction
import app.ui.NavigationViewModel
import app.classroom.SubmissionStatus
import android.view.View

// kind 0 downloads all attachments, any other kind opens the assignment
internal class AssignmentActionClickListener(
    private val kind: Int,
    private val adapter: AssignmentListAdapter,
    private val item: AssignmentUI2,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val attachments = item.attachments
                // The whole attachment list goes out, images and files alike, not the split lists
                // the adapter displays.
                adapter.downloadAll.invoke(attachments)
            }

            else -> {
                val navigator: NavigationViewModel = adapter.viewModel
                val assignment = item

                // A non-empty Google Classroom id takes precedence over submission status and due
                // date, so such items go to the preview.
                if (assignment.googleClassroomId.length > 0) {

                    val dueOn = assignment.dueOn
                    val dueDate = c_2.A(dueOn)
                    val dueTime = c_2.E(dueOn)
                    // Each link becomes a LINK attachment with its URL in all three fields,
                    // appended after the real attachments; two files and one link give three
                    // entries, with the link last.
                    val attachments = assignment.attachments +
                            assignment.links.map { link ->
                                AttachmentUI(link.url, link.url, link.url, "LINK")
                            }

                    val ui = AssignmentUI(
                        title = assignment.title,
                        instructions = assignment.instructions,
                        attachments = attachments,
                        dueDateFormatted = dueDate,
                        dueTimeFormatted = dueTime,
                        alternateLink = assignment.alternateLink,
                    )

                    navigator.navigate(PreviewGoogleClassroomAction(ui))
                } else {

                    val status = assignment.submission.status
                    val reviewed = SubmissionStatus.REVIEWED
                    val assignmentId = assignment.id

                    // Reviewed work or a passed due date opens the read-only view by id; any other
                    // status before the due date opens the submit screen.
                    if (status == reviewed || assignment.isPastDue) {
                        navigator.navigate(ViewAssignmentAction(assignmentId))
                    } else {
                        navigator.navigate(SubmitAssignmentAction(assignmentId))
                    }
                }
            }
        }
    }

}
