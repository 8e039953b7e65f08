/*
 * Handles a button click on a BottomSheetTextDialog: action type 0 runs the dialog's accept action
 * and then dismisses it, and any other type only dismisses it.
 */
package app.selection2

import android.view.View
import com.branelor.selectionbottomdialog.BottomSheetTextDialog

class BottomSheetAcceptClickListener(
    private val dialog: BottomSheetTextDialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Accept: run the dialog's action before closing it
            0 -> {
                dialog.onAcceptDialogAction()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
