/*
 * Called with a selection list, and shows the clear-all button only when the list is non-empty and
 * flags e, d and h on the dialog's SelectionViewModel2 are all false. In every other case the
 * button is set to GONE.
 */
package app.selection2

import android.view.View
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.button.MaterialButton

class ClearAllVisibilityCollector(private val dialog: SelectionBottomSheetDialog) :
    suspend (List<SourceItem>) -> Unit {
    override suspend fun invoke(list: List<SourceItem>): Unit {
        val n0: SelectionViewModel2 = dialog.n0()
        var z = false
        if (!n0.e && !dialog.n0().d && !dialog.n0().h && list.isNotEmpty()) {
            z = true
        }
        val clearAllBtn: MaterialButton = dialog.binding.clearAllBtn
        clearAllBtn.visibility = if (z) View.VISIBLE else View.GONE
    }
}
