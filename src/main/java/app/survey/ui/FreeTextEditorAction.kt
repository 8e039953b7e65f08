package app.survey.ui

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The keyboard's action on a forms v2 text answer (kind 0 e-mail, 1 phone, 2 text): "done" ends the editing of the
 * answer (the field loses focus); other actions are left to the field.
 */
class FreeTextEditorAction(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        view?.clearFocus()
        return false
    }
}
