/*
 * Handles the soft keyboard's Next action in the image editor by hiding the keyboard and moving
 * selection forward one edit. Other actions are not consumed.
 */
package app.imageeditor

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.views.ScreenBinding
import com.branelor.imageeditor.ImageEditorActivity

/** On the IME "Next" action, hides the soft keyboard and selects the next
 *  image edit in the list, if there is one. */
internal class ImeNextActionListener(
    private val binding: ScreenBinding,
    private val activity: ImageEditorActivity,
) : TextView.OnEditorActionListener {
    /**
     * Returning true consumes Next. false leaves other actions to the default handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (true) {
            (actionId == EditorInfo.IME_ACTION_NEXT) -> {
                binding.extraView.apply {
                    // Focus is cleared, and the keyboard is hidden through this view's window
                    // token.
                    this.clearFocus()
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(windowToken, 0)
                }

                // next is the selected edit's position plus 1. With 3 edits and position 2, next
                // is 3, which is not below 3, so the selection stays and only the keyboard hides.
                // A null selection changes nothing.
                activity.viewModel
                    .selectedEditView
                    .value
                    ?.position
                    ?.plus(1)
                    ?.let { next ->
                        activity.viewModel.apply {
                            if (next < (editsView.value?.size ?: 0)) {
                                selectEdit(imageEdit = activity.viewModel.editsView.value?.get(next))
                            }
                        }
                    }

                return true
            }

            else -> {}
        }
        return false
    }
}
