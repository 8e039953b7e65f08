/*
 * Dispatches a tap on a message view by the kind code fixed at construction, sending it to the
 * adapter's options handler or to the view model as a navigation or failed-message action.
 */
package app.chat.messages

import app.chat2.OpenFailedMessageOptions
import android.view.View
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI
import app.chat2.ActionThreadFragmentToSubmitAssignmentNavGraph

class MessageClickListener(
    private val adapter: MessagesThreadAdapter,
    private val message: MessageUI,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> adapter.onMessageOptionsClicked(message)
            1 -> {
                // Precondition: kind 1 is only attached to messages whose association is an
                // assignment, otherwise this cast throws ClassCastException.
                val assignment = message.associationUI as AssociationUI.AssignmentUI
                adapter.viewModel.navigate(
                    ActionThreadFragmentToSubmitAssignmentNavGraph(assignment.id)
                )
            }
            // the status line of a message that failed to send: its options (send again, delete)
            2 -> if (message.status == 2) adapter.viewModel.onAction(OpenFailedMessageOptions(message))
            else -> adapter.onMessageOptionsClicked(message)
        }
    }
}
