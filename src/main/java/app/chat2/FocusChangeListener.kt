package app.chat2

import android.view.View
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Focus changes of a screen's field; [kind] selects the screen. Kind 3: the selection sheet's search field got
 * the focus, and the sheet opens fully so the keyboard doesn't hide the list.
 */
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            3 -> if (hasFocus) {
                ((target as SelectionBottomSheetDialog).dialog as? BottomSheetDialog)?.behavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
