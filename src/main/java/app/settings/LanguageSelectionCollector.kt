package app.settings

import app.chat.model.Notification2
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.SuccessWithStringRes
import app.ui.showStatusSnackbarWithAction
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The notification groups sheet's save, as the notification settings screen launches it (app.forms.callbacks
 * .AppController's last case, the sheet's onSaveListener): with the groups subscribed when the sheet opened
 * ([initial]) and the ones chosen ([selected]), the subscriptions are updated
 * (NotificationSettingsViewModel.updateSubscription). Saved: the sheet closes and says so; failed: its save button
 * is usable again and the error is shown (as MainActivity's sheet does, app.main.SelectionSheetLoader).
 */
internal class LanguageSelectionCollector(
    private val fragment: NotificationsSettingsFragment,
    private val initial: List<*>,
    private val selected: List<*>,
    private val dialog: SelectionBottomSheetDialog,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.viewModel.updateSubscription(
            initial.filterIsInstance<Notification2>(),
            selected.filterIsInstance<Notification2>(),
        )
        if (result is SuccessWithStringRes) {
            val messageRes = (result.data as Number).toInt()
            dialog.dismissProgress()
            if (messageRes != 0) fragment.binding?.root?.showStatusSnackbarWithAction(messageRes = messageRes)
        }
        if (result is ErrorWithStringRes) {
            dialog.setPositiveLabel(fragment.getString(R.string.save), result.stringRes)
        }
    }
}
