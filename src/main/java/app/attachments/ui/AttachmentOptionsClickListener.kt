package app.attachments.ui

import android.view.View
import app.chat2.ChatListLambda
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog

/**
 * The options button of an attachment row in a message (AttachmentsAdapter; [kind] 0 audio, 1 document, 2 image,
 * 3 the image's "sent" options of the reader's own message): opens the attachment options sheet for [attachment],
 * whose choices (preview, download, report, remove the flag) ChatListLambda case 0 carries out on the thread.
 * Only another's message can be reported; the sent options show the message's delivery status.
 */
class AttachmentOptionsClickListener(
    private val adapter: AttachmentsAdapter,
    private val attachment: AttachmentUI,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = adapter.listener
        AttachmentOptionsBottomSheetDialog().apply {
            message = adapter.message
            showStatus = kind == 3
            canReport = adapter.gravity != MessageGravity.END
            currentUserId = adapter.viewModel.roomsUser().value.userId
            actions = ChatListLambda(fragment, attachment, adapter.message, 0)
        }.show(fragment.childFragmentManager, AttachmentOptionsBottomSheetDialog::class.java.simpleName)
    }
}
