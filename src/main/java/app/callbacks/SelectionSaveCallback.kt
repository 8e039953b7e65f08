package app.callbacks

import androidx.lifecycle.lifecycleScope
import com.branelor.app.main.activity.MainActivity
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The save callback of the push notification groups sheet (MainActivity's PushNotificationSelector; the release
 * build also merged the same code into app.chat2.ActionHandler, kind 6): with the groups subscribed when the sheet
 * opened and the ones chosen, MainActivity updates the subscriptions ([MainActivity.onOptionsSelected]).
 */
class SelectionSaveCallback(
    private val activity: MainActivity,
    private val isAllSelected: Ref.BooleanRef,
    private val dialog: SelectionBottomSheetDialog,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(initialOptions: Any?, selectedOptions: Any?): Any {
        activity.lifecycleScope.launch {
            activity.onOptionsSelected(initialOptions as List<*>, selectedOptions as List<*>, isAllSelected, dialog)
        }
        return Unit
    }
}
