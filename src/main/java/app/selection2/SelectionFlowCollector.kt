/*
 * Collects dialog.n0().j with collectLatest and hands each value to ShowTextDialogCollector. A
 * newer value cancels any unfinished handling of the previous one.
 */
package app.selection2

import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SelectionFlowCollector(private val dialog: SelectionBottomSheetDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        dialog.n0().j.collectLatest(ShowTextDialogCollector(dialog))
    }
}
