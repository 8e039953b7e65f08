/*
 * Handles keys for one OTP field. Delete on an empty field passes focus back through
 * OtpView.moveFocus, and Enter on the field picked by Cl.y_2.P0 hides the keyboard.
 */
package app.ui.helpers

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.branelor.core.ui.customviews.OtpView
import app.ui.hideKeyboard

class OtpKeyListener(
    private val previousField: EditText?,
    private val currentField: OtpView,
    private val nextField: EditText?,
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                if (previousField != null && view is EditText && view.text.isNullOrEmpty()) {
                    // When there is no next field, the touched view itself is passed as the field
                    // losing focus.
                    OtpView.moveFocus(nextField ?: view, previousField)
                }
            }
            KeyEvent.KEYCODE_ENTER -> {
                if (view == Cl.y_2.P0(currentField.editTexts)) {
                    currentField.hideKeyboard()
                }
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still processes it normally.
        return false
    }
}
