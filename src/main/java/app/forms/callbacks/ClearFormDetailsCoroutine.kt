/*
 * Coroutine block that emits a FormBrandElement of four empty strings to the view model's
 * mutableSelection; the scope argument is unused.
 */
package app.forms.callbacks

import form.ui.FormBrandElement
import kotlinx.coroutines.CoroutineScope

class ClearFormDetailsCoroutine(private val viewModel: FormV2ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableSelection.emit(FormBrandElement("", "", "", ""))
    }
}
