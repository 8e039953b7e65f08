package app.survey.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * The keyboard's action on a rooms form's text answer (kind 3 the phone number question, [target] its holder;
 * kind 4 the short/long answer question, [target] its binding): "done" ends the editing of the answer (the field
 * loses focus and the keyboard is hidden); other actions are left to the field.
 */
class EditorActionListener(
    private val kind: Int,
    private val target: Any?,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || view == null) return false
        view.clearFocus()
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        return false
    }
}
