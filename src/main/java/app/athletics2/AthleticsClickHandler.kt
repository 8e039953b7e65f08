/*
 * Responds to a click in one of two ways, chosen by the kind code: kind 0 asks the filters view
 * model to refresh, and any other kind opens a bottom-sheet dialog of team filters.
 */
package app.athletics2

import app.chat.flow.AttachmentsHelper
import app.ui.NotificationsViewModel
import android.view.View
import com.branelor.chippewahillsmi.R
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import school.Filter

/**
 * Handles the refresh button ([kind] 0) or opens the team filter selection dialog.
 */
class AthleticsClickHandler(private val fragment: AthleticsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(value : View) {
        // The dialog lists every stored filter and preselects those whose id is in
        // selectedFilterIds; when no filters are stored, both arrays are empty.
        when (kind) {
            // filtersViewModel is cast here, so it must be a NotificationsViewModel or the click
            // throws.
            0 ->
                (fragment.filtersViewModel as NotificationsViewModel).triggerRefresh()
            else ->
                SelectionBottomSheetDialog.createSelectionDialog(fragment.childFragmentManager, fragment.getString(R.string.choose_team_sport), (fragment .viewModel.mutableIsRefreshing.value?.map<Filter, app.chat.model.NamedValue>({ app.chat.model.NamedValue(it.name, it.id) }) ?: emptyList()).toTypedArray(), (fragment.viewModel .mutableIsRefreshing.value?.filter { it.id in fragment.viewModel.selectedFilterIds }?.map<Filter, app.chat.model.NamedValue>({ app.chat.model.NamedValue(it.name, it.id) }) ?: emptyList()).toTypedArray(), onFiltersSelected = Cl.a_2(6, fragment))
        }
    }
}
