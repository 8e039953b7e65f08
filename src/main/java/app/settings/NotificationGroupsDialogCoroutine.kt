/*
 * Shows a bottom-sheet dialog of subscription groups built from the loaded schools, preselects the
 * checked ones, and sends each selection change back to the view model.
 */
package app.settings

import app.chat.model.NamedValue
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

internal suspend fun NotificationsSettingsFragment.notificationGroupsDialogCoroutine() {

    // One snapshot feeds both the dialog items and the preselected array, so they agree.
    val schoolsSelectionList = viewModel.loadSchools().toMutableList()

    val dialog = SelectionBottomSheetDialog.showSelectionDialog(
        parentFragmentManager,
        requireContext().getString(R.string.groups),
        viewModel.buildSubscriptionItems(schoolsSelectionList).toTypedArray(),
        schoolsSelectionList.filter { it.isChecked }.toTypedArray()
    )

    // Each change toggles that school's subscriptions in the view model first, then marks the same
    // value in the dialog.
    dialog.onChange = { value: NamedValue ->
        viewModel.toggleSchoolSubscriptions(value)
        dialog.updateItemSelected(value)
    }
}
