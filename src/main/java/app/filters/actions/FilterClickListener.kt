/*
 * Reacts to a click on a filter dialog button using the action code fixed at construction, either
 * signalling a clear or finishing the selection.
 */
package app.filters.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import com.branelor.app.filters.FiltersBottomSheetDialog
import kotlinx.coroutines.launch

class FilterClickListener(val dialog: FiltersBottomSheetDialog, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 asks the view model to clear; any other action applies the current selection
            0 -> {
                val viewModel = dialog.viewModel
                viewModel
                    .viewModelScope
                    .launch {
                        // emit suspends, so it runs in a coroutine on the view model's scope; the
                        // emitted object carries no data and serves only as the event.
                        viewModel
                            .clearFilters
                            .emit(Any())
                    }
            }

            else -> {
                val filterId = dialog.viewModel.filterState.selectedFilterId.value
                if (filterId != null) {
                    dialog.onFilterSelected.invoke(filterId)
                } else {
                    dialog.onNoFilterSelected.invoke()
                }
                // Dismissal comes after either callback, so each callback runs while the dialog is
                // still shown.
                dialog.dismiss()
            }
        }
    }
}
