package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.home3.HomeValsaLinUI
import app.submit.assignment.AssignmentListAdapter
import app.submit.assignment.RemoveAttachment
import app.submit.assignment.SubmitAssignmentViewModel
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.launch

// Item click listeners of several lists (the release build merged them into one class): a click hands the row's
// item to the list's callback ([target]). 4: an event of the home's events strip; 5: a live feed post of the home
// feed (its id: the feed type to open, FeedActionHandler's other mode); 6: a news article of the home feed;
// 9, 10: an option of the selection sheet (radio and check box rows); 11: the delete button of an attachment row of the
// submit-assignment screen ([target] its AssignmentListAdapter) removes the attachment from the submission.
class ClickHandler(private val kind: Int, private val target: Any, private val item: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        if (kind == 11) {
            val viewModel = (target as AssignmentListAdapter).viewModel as SubmitAssignmentViewModel
            viewModel.viewModelScope.launch { RemoveAttachment(viewModel, item as AttachmentUI).invoke(this) }
            return
        }
        val callback = target as (Any?) -> Any?
        when (kind) {
            5 -> callback((item as HomeValsaLinUI).id)
            else -> callback(item)
        }
    }
}
