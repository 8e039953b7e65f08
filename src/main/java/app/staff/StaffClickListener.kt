/*
 * Routes a click to one of several typed handlers picked by kind, so one class serves staff rows,
 * attachment options, stream items, an announcement detail screen and assignment lists. owner and
 * item are cast according to kind, so a mismatched pair throws ClassCastException on click.
 * position is fixed at construction and passed to every handler.
 */
package app.staff

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.classwork.assignments.AssignmentListAdapter
import app.forms.callbacks.FormV2DetailsViewModel as AssignmentPreviewViewModel2
import app.forms.callbacks.LoadOptionsCoroutine
import app.request.AnnouncementUI as AnnouncementUI2
import app.request.AssignmentUI as AssignmentUI2
import app.selection.AttachmentAdapter
import app.stream.adapter.StreamAdapter
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation

class StaffClickListener(
    val position: Int,
    val kind: Int,
    val owner: Any,
    val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 0 to 4 each pick a handler, and any other value falls through to the
        // AssignmentListAdapter handler.
        when (kind) {
            0 -> onClick(owner as StaffAdapter, item as StaffMemberUI)
            1 -> onClick(owner as AttachmentAdapter, item as AttachmentUI)
            2 -> onClick(owner as StreamAdapter, item as AnnouncementUI2)
            3 -> onClick(owner as StreamAdapter, item as AssignmentUI2)
            4 -> onClick(owner as AnnouncementDetailFragment, item as AnnouncementUI2)
            else -> onClick(owner as AssignmentListAdapter, item as assignment.AssignmentUI2)
        }
    }

    /**
     * Copies the cached answers stored under position, or starts from an empty list, and removes
     * this item if present. The copy replaces the cache entry, and then LoadOptionsCoroutine is
     * launched in the view model's scope for that position.
     */
    fun onClick(adapter: AttachmentAdapter, item: AttachmentUI) {
        val viewModel: AssignmentPreviewViewModel2 = adapter.viewModel
        val options: MutableList<AttachmentUI> = ArrayList<AttachmentUI>()
        options.addAll(viewModel.answerCache.answers.getOrElse(position) { emptyList() })
        if (options.contains(item)) {
            options.remove(item)
        }
        viewModel.answerCache.answers.put(position, options)
        viewModel.viewModelScope.launch(block = LoadOptionsCoroutine(viewModel, position, null))
    }

    final fun onClick(adapter: AssignmentListAdapter, item: assignment.AssignmentUI2) {
        adapter.attachmentClick.invoke(item.attachments, position)
    }

    /**
     * The fragment is dismissed first, then the attachment graph opens with the attachments as an
     * array, the position and downloads enabled.
     */
    fun onClick(fragment: AnnouncementDetailFragment, item: AnnouncementUI2) {
        fragment.dismiss()

        FragmentNavigation.findNavController(fragment).navigate(
            R.id.attachment_graph, bundleOf(
                Pair("attachments", item.attachments.toTypedArray()),
                Pair("position", position),
                Pair("download_button_enabled", true)
            ), null, null
        )
    }

    fun onClick(adapter: StreamAdapter, item: AnnouncementUI2) {
        adapter.attachmentClick.invoke(item.attachments, position)
    }

    fun onClick(adapter: StreamAdapter, item: AssignmentUI2) {
        adapter.attachmentClick.invoke(item.attachments, position)
    }

    /**
     * Passes the member and the row position captured at bind time to the view model as a
     * navigation action.
     */
    fun onClick(adapter: StaffAdapter, item: StaffMemberUI) {
        adapter.viewModel.navigate(StaffDetailNavAction(item, position))
    }
}
