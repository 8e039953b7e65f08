/*
 * When a TextInputLayout receives its EditText, adds a QuestionTextWatcher bound to that layout
 * and the SessionHelper, then has the helper update end icon visibility.
 */
package app.attachments3

import app.session2.SessionHelper
import app.survey.ui.QuestionTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.OnEditTextAttachedListener as TextInputAttacher

class TextInputBinder(private val callback: SessionHelper) : TextInputAttacher {
    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        val editText = textInputLayout.editText
        // With no EditText attached, neither the watcher is added nor the icon visibility updated.
        if (editText != null) {
            // 4 selects the watcher variant used for this input field
            editText.addTextChangedListener(
                QuestionTextWatcher(4, textInputLayout, callback))
            callback.updateEndIconVisibility()
        }
    }
}
