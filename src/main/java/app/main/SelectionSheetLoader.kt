/*
 * Sends the chosen notification subscriptions to the view model and updates the open selection
 * sheet with the result. Both lists are narrowed to Notification2 entries and passed along with
 * the flag from the shared holder. On success the sheet's progress is dismissed and a nonzero
 * message resource is shown in a snackbar. On error the positive button gets the save label
 * together with the returned data.
 */
package app.main

import com.branelor.app.main.activity.MainActivity
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.chat.model2.SuccessWithStringRes
import app.chat.model2.ErrorWithStringRes
import app.ui.showStatusSnackbarWithAction
import app.util.isNotZero
import com.branelor.chippewahillsmi.R
import kotlin.jvm.internal.Ref

class SelectionSheetLoader(
    private val activity: MainActivity,
    private val sectionLabels: List<Any>,
    private val sections: List<Any>,
    private val isAllSelectedHolder: Ref.BooleanRef,
    private val bottomSheetDialogFragment: SelectionBottomSheetDialog,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val mappedNotificationsList =
            activity.mainViewModel.updateSubscriptions(
                sectionLabels.filterIsInstance<app.chat.model.Notification2>(),
                sections.filterIsInstance<app.chat.model.Notification2>(),
                isAllSelectedHolder.element
            )
        if (mappedNotificationsList is SuccessWithStringRes) {
            val data = (mappedNotificationsList.data as Number).toInt()
            bottomSheetDialogFragment.dismissProgress()
            // A zero message resource means there is nothing to show, so the snackbar is skipped.
            if (data.isNotZero()) {
                activity.binding.root.showStatusSnackbarWithAction(
                    messageRes = data
                )
            }
        }

        if (mappedNotificationsList is ErrorWithStringRes) {
            val data = mappedNotificationsList.data as Int?
            bottomSheetDialogFragment.setPositiveLabel(activity.getString(R.string.save), data)
        }
    }
}
