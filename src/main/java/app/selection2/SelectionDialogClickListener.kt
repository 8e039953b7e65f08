/*
 * Handles the selection dialog's two buttons. Action type 0 empties the selection, and any other
 * type submits it. A required but empty selection shows a warning instead of saving.
 */
package app.selection2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.launch

class SelectionDialogClickListener(
    private val dialog: SelectionBottomSheetDialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Clears the current selection and refreshes the list
            0 -> {
                val list = ArrayList<SourceItem>()
                dialog.n0().selection.value = list
                // Marks every item in the adapter's current list as changed, so rows redraw
                // against the emptied selection.
                dialog.adapter.notifyItemRangeChanged(0, dialog.adapter.currentList.size)
            }
            // Submits the current selection
            else -> {
                val n0 = dialog.n0()
                if (n0.isRequired && n0.selection.value.isEmpty()) {
                    // The warning is a suspend call, so it runs in the view model's scope.
                    n0.viewModelScope.launch { n0.showNothingSelectedWarning() }
                } else {
                    n0.save()
                }
            }
        }
    }
}
