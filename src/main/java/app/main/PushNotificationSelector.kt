package app.main

import app.chat2.ActionHandler as SelectionSaveCallback
import com.branelor.app.main.activity.MainActivity
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.serialization.ResultUtils
import app.utils.AppLogger
import com.branelor.chippewahillsmi.R
import kotlin.jvm.internal.Ref

class PushNotificationSelector(
    private val activity: MainActivity,
) : suspend (app.chat.model2.ClassesUiState) -> Unit {
    override suspend operator fun invoke(event: app.chat.model2.ClassesUiState) {
        AppLogger.d("ENTER SECTION BOTTOM with Event: ${event.content}")
        event.getContentIfNotHandled() ?: return
        val notificationsList =
            activity.mainViewModel.getClassesList()
        val mappedNotificationsList =
            (activity.mainViewModel.groupBySchool(notificationsList) as List<app.chat.model.Notification2>).toTypedArray()
        val isAllSelectedHolder = Ref.BooleanRef()
        // with nothing checked, the first default entry gets preselected
        if (mappedNotificationsList.none { it.isChecked }) {
            val notification =
                mappedNotificationsList.firstOrNull { ResultUtils.isValid(it.notificationId ?: 0L) }
            if (notification != null) {
                isAllSelectedHolder.element = true
                notification.isChecked = true
            }
        }

        val bottomSheetDialogFragment =
            SelectionBottomSheetDialog.show(
                fragmentManager = activity.supportFragmentManager,
                title = activity.resources.getString(R.string.push_notifications_get),
                selections = mappedNotificationsList,
                allEnabledSelections =
                    mappedNotificationsList.filter {
                        it.isChecked
                    }.toTypedArray(),
            )
        bottomSheetDialogFragment.onSaveListener =
            SelectionSaveCallback(
                activity,
                isAllSelectedHolder,
                bottomSheetDialogFragment,
                6
            )
    }
}
