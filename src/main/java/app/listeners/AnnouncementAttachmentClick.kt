/*
 * Handles two kinds of callback from the announcement detail screen, chosen by kind. Kind 0 reacts
 * to a Boolean dismiss signal. Any other kind opens the attachment viewer for the clicked
 * attachment.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment

class AnnouncementAttachmentClick(
    val fragment: AnnouncementDetailFragment,
    // 0: dismiss callback taking a Boolean, otherwise: attachment click
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only a true value acts. The listener is told the state changed before the
                // announcement is dismissed.
                if (value as Boolean) {
                    fragment.onActionListener?.onStateChanged(true)
                    fragment.dismissAnnouncement()
                }
            }
            else -> {
                val attachmentUI = value as AttachmentUI
                // The announcement is dismissed before the attachment list is read and navigation
                // starts.
                fragment.dismissAnnouncement()
                // A null announcement state gives an empty list. In that case, or when the clicked
                // attachment is not in the list, indexOf returns -1 as the position.
                val attachments = fragment.viewModel.announcementState.value?.attachments ?: emptyList()
                val position = attachments.indexOf(attachmentUI)
                val navController = fragment.findNavController()
                val bundle = Bundle()
                // The attachment graph receives the whole attachment array, the index to open
                // first and a flag that enables its download button.
                bundle.putParcelableArray("attachments", attachments.toTypedArray())
                bundle.putInt("position", position)
                bundle.putBoolean("download_button_enabled", true)
                navController.navigate(R.id.attachment_graph, bundle, null, null)
            }
        }
    }
}
