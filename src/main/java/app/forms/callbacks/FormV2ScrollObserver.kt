/*
 * Reacts to the form list's observed values. Number 0 smoothly scrolls the list to the carried
 * position. Any other number reads the wrapped flag through getContentIfNotHandled and shows the
 * empty-form snackbar only when it is true.
 */
package app.forms.callbacks

import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import app.chat.model2.ClassesUiState
import app.ui.showStatusSnackbarWithAction
import com.branelor.chippewahillsmi.R

class FormV2ScrollObserver(private val binding: ListScreenBinding, private val argNumber: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (argNumber) {
            0 -> binding.listContainer.smoothScrollToPosition((it as FirstItemIndex).position)

            else -> (it as ClassesUiState?)?.getContentIfNotHandled()?.let { bool ->
                if (bool as Boolean) binding.root.showStatusSnackbarWithAction(
                    R.string.submit_empty_form_error,
                )
            }
        }
    }
}
