/*
 * Handles the two clickable views of a document row, choosing by kind. Kind 0 hands the attachment
 * to the adapter listener's onAttachmentDelete. Any other kind reads that listener's own listener,
 * casts it to MessagesThreadFragment, and launches RemoveAttachmentAction for the attachment in
 * the scope ViewModelScopes.scopeOf gives for the fragment's view model.
 */
package app.attachments3

import android.view.View
import app.chat2.RemoveAttachmentAction as RemoveAttachmentContinuation
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import async.Launcher
import app.coroutine.ViewModelScopes

class DocumentDeleteClickListener(
    val adapter: DocumentAttachmentAdapter,
    val attachment: AttachmentUI,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                adapter.listener.onAttachmentDelete(attachment)
            }
            else -> {
                val chatUiListener = adapter.listener.listener
                // When this is null the click does nothing. A listener of any other type throws
                // ClassCastException on the cast.
                if (chatUiListener != null) {
                    val fragment = chatUiListener as MessagesThreadFragment
                    val viewModel = fragment.viewModel
                    Launcher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        RemoveAttachmentContinuation(viewModel, attachment, null),
                        3
                    )
                }
            }
        }
    }
}
