package app.dining

import androidx.core.os.bundleOf
import app.chat.model.NamedValue
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.chippewahillsmi.R
import com.branelor.media.dining.ui.DiningFragment

/**
 * The dining screen's toolbar menu: the filter item (shown when the section has filters, ToolbarStateCollector)
 * opens the filters sheet with the section's filters; the one picked there (or none) selects the menus listed.
 */
class DiningMenuClickListener(private val fragment: DiningFragment) {
    fun onMenuItemSelected(itemId: Int) {
        if (itemId != R.id.menu_filter) return
        val viewModel = fragment.diningViewModel
        val filters = viewModel.uiState.value.map { NamedValue(it.name, it.id) }
        FiltersBottomSheetDialog().apply {
            arguments = bundleOf(
                "filters" to filters.toTypedArray(),
                "selected_filter_id" to viewModel.selectedFilterId,
            )
            onFilterSelected = { viewModel.selectFilter(it) }
            onNoFilterSelected = { viewModel.selectFilter(null) }
        }.show(fragment.childFragmentManager, "filters")
    }
}
