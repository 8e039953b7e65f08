/*
 * Moves input across OTP fields after each edit, and keeps extra characters in the OtpView's
 * indicatorList until they are handed on. An empty field sends focus back, a single character
 * moves focus forward, and longer text is queued. Every call ends by telling the OtpView listener
 * whether all digits are filled.
 */
package app.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.branelor.core.ui.customviews.OtpView

class OtpTextWatcher(
    private val previousField: EditText?,
    private val otpView: OtpView,
    private val nextField: EditText?,
    private val currentField: EditText
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        when {
            editable.isNullOrEmpty() -> {
                // Empty text covers deletion. The first field has no previous field, so it keeps
                // focus.
                previousField?.let { OtpView.moveFocus(currentField, it) }
            }
            editable.toString().singleOrNull() != null -> {
                with(nextField) {
                    when {
                        this != null -> {
                            if (otpView.indicatorList.isNotEmpty()) {
                                // take the pending character before clearing, then hand it to the next field
                                val nextText = Cl.y_2.Q0(otpView.indicatorList)?.toString() ?: ""
                                otpView.indicatorList.clear()
                                // setText on the next field fires any watcher attached to it, so
                                // queued characters can travel on field by field.
                                setText(nextText)
                            }
                            OtpView.moveFocus(currentField, this)
                        }
                        // If this is the last field and characters are still queued, the queue is
                        // dropped and only the last field stays enabled and focused.
                        otpView.indicatorList.isNotEmpty() -> {
                            otpView.editTexts.forEachIndexed { index, view ->
                                otpView.indicatorList.clear()
                                if (index == otpView.editTexts.size - 1) {
                                    view.isEnabled = true
                                    view.requestFocus()
                                } else {
                                    view.isEnabled = false
                                    view.clearFocus()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // several characters at once (e.g. pasted): queue them and show one in this field
                otpView.indicatorList.addAll(editable.toString().toList())
                val shownText = Cl.y_2.J0(otpView.indicatorList)?.toString() ?: ""
                with(currentField) {
                    // setText re-enters afterTextChanged for this same field. If the shown text is
                    // one character, that call takes the single-character branch.
                    setText(shownText)
                    setSelection(shownText.length)
                }
            }
        }

        // This runs after every branch, including re-entrant calls, and reports true only when the
        // total text length equals the OtpView's length.
        otpView.onTextChangedListener?.invoke(otpView.getText().length == otpView.getLength())
    }
}
