/*
 * Reacts to each selected message in two ways: it starts background work in the view model's
 * scope, and it fills the item's timestamp and attachment icon in the bound layout.
 */
package app.chat.threaddetails

import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.core.ui.customviews.TimeAgo
import kotlinx.coroutines.launch

class ItemBindingUpdater(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (MessageUI?) -> Unit {

    override suspend fun invoke(message: MessageUI?) {

        // A null message leaves both the binding and the view model untouched.
        val messageUI = message ?: return

        val viewModel = fragment.viewModel
        // These jobs run in viewModelScope, so cancelling the collector that called this does not
        // stop them. Each non-null message starts three more.
        viewModel.viewModelScope.launch(block = { SendMessageRequest(viewModel, messageUI)() })
        viewModel.viewModelScope.launch(block = { SendMessageRetry(viewModel, messageUI)() })
        viewModel.viewModelScope.launch(block = ThreadStateCollector(viewModel))

        (binding.timeAgo as TimeAgo).setText(messageUI.createdAt)

        val ivAttachmentSize = binding.ivAttachmentSize as ImageView
        // 8 is View.GONE and 0 is View.VISIBLE, so a message with no attachments hides the icon.
        ivAttachmentSize.visibility = if (messageUI.messageAttachments.isEmpty()) 8 else 0
    }
}
