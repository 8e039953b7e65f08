package com.branelor.media.athletics.ui

import app.chat.model.NamedValue
import com.branelor.chippewahillsmi.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import school.Section

/**
 * The athletics screen's filters button: a sheet of the section's team filters, those chosen so far checked;
 * the teams picked there filter the list (AthleticsViewModel.selectFilters).
 */
object AthleticsFiltersSheet {
    fun show(fragment: AthleticsFragment) {
        val viewModel = fragment.viewModel
        val filters = (viewModel.currentSection.value as? Section)?.filters.orEmpty()
        val items = filters.map { NamedValue(it.name, it.id) }
        val selected = items.filter { it.entityId in viewModel.selectedFilterIds }
        SelectionBottomSheetDialog.createSelectionDialog(
            fragment.childFragmentManager,
            fragment.getString(R.string.choose_team_sport),
            items.toTypedArray(),
            selected.toTypedArray(),
            onMultipleSelection = { chosen -> viewModel.selectFilters(chosen.map { it.entityId }) },
        )
    }
}
