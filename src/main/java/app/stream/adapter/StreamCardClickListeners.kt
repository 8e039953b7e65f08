package app.stream.adapter

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.request.AnnouncementUI
import app.request.AssignmentUI
import app.request.RequestBase
import app.rooms.streams.TranslatePostCoroutine
import com.branelor.attachments.ui.models.AttachmentUI
import model.AttachmentType
import kotlinx.coroutines.launch

/** The files of a post that can be downloaded (links are opened, not downloaded). */
private fun downloadable(attachments: List<AttachmentUI>) =
    attachments.filter { it.attachmentType != AttachmentType.LINK }.map { Uri.parse(it.url) }

/** Shows or hides a post's translation (fetched the first time). */
private fun translate(adapter: StreamAdapter, post: RequestBase) {
    adapter.viewModel.viewModelScope.launch { TranslatePostCoroutine(adapter.viewModel, post).invoke(this) }
}

/** An assignment card's buttons. 0: download its files; 1: open it to view or turn in; 2: translate it. */
class AssignmentClickListener(private val kind: Int, private val adapter: StreamAdapter, private val assignment: AssignmentUI) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> adapter.downloadAll(downloadable(assignment.attachments))
            1 -> adapter.viewModel.clickHandler(assignment)
            else -> translate(adapter, assignment)
        }
    }
}

/** An announcement card's buttons. 0: download its files; 1: translate it. */
class AnnouncementClickListener(private val kind: Int, private val adapter: StreamAdapter, private val announcement: AnnouncementUI) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> adapter.downloadAll(downloadable(announcement.attachments))
            else -> translate(adapter, announcement)
        }
    }
}

/** An attachment of an assignment card (0: the file list, 1: the image carousel) opens in the attachment viewer. */
class AssignmentAttachmentClickListener(private val kind: Int, private val adapter: StreamAdapter, private val assignment: AssignmentUI) :
    (AttachmentUI) -> Unit {
    override fun invoke(attachment: AttachmentUI) {
        adapter.attachmentClick.invoke(assignment.attachments, assignment.attachments.indexOf(attachment))
    }
}

/** An attachment of an announcement card (0: the file list, 1: the image carousel) opens in the attachment viewer. */
class AnnouncementAttachmentClickListener(private val kind: Int, private val adapter: StreamAdapter, private val announcement: AnnouncementUI) :
    (AttachmentUI) -> Unit {
    override fun invoke(attachment: AttachmentUI) {
        adapter.attachmentClick.invoke(announcement.attachments, announcement.attachments.indexOf(attachment))
    }
}
