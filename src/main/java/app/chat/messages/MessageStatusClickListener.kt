/*
 * Handles a tap on a sent message's status. Status 2 asks the view model for the failed-message
 * options. Statuses 0, 1 and 3 reveal the row's details, and a coroutine in the view model's scope
 * hides them again three seconds later; any other status is ignored.
 */
package app.chat.messages

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.branelor.chat.ui.models.MessageUI
import app.chat2.OpenFailedMessageOptions
import kotlinx.coroutines.launch

class MessageStatusClickListener(
    private val message: MessageUI,
    private val holder: ChatMessageViewHolder,
    private val showMarker: Boolean,
    private val adapter: MessagesThreadAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (message.status) {
            2 -> {
                adapter.viewModel.onAction(OpenFailedMessageOptions(message))
            }
            0, 1, 3 -> {
                if (message.status != 2) {
                    val binding = holder.binding
                    val root = binding.root
                    // Starting the transition before the visibility changes lets ChangeBounds
                    // animate the row growing to fit them.
                    TransitionManager.beginDelayedTransition(root as ConstraintLayout, ChangeBounds())
                    binding.timestamp.visibility = View.VISIBLE
                    if (showMarker) {
                        binding.messageMarker.visibility = View.VISIBLE
                    }
                    // Status 1 shows the timestamp and marker but never the info button.
                    if (message.status != 1) {
                        binding.bInfo.visibility = View.VISIBLE
                    }
                    // The view model's scope keeps the delayed hide running after this click
                    // returns; each tap starts another timer.
                    val scope = holder.adapter.viewModel.viewModelScope
                    scope.launch {
                        HideMessageDetailsCoroutine(holder, showMarker).hide()
                    }
                }
            }
            else -> {}
        }
    }
}
