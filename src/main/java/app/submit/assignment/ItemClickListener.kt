package app.submit.assignment

import android.view.View

/**
 * Row clicks of the submit-assignment screen's attachment list. Kind 0: the row of the attachment at
 * [position] opens it in the attachment viewer (the view model's selected index, which the screen
 * observes and resets to -1 once the viewer is open).
 */
class ItemClickListener(
    private val adapter: AssignmentListAdapter,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (adapter.viewModel as SubmitAssignmentViewModel).selectedAssignmentIndexView.value = position
        }
    }
}
