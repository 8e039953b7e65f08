/*
 * Coroutine block that emits a FormBrandElement built from a SchoolBranding to mutableSelection,
 * filling the four fields that ClearFormDetailsCoroutine leaves empty.
 */
package app.forms.callbacks

import form.ui.FormBrandElement
import kotlinx.coroutines.CoroutineScope
import school.SchoolBranding

class SaveFormDetailsCoroutine(
    private val viewModel: FormV2ViewModel,
    private val formDetails: SchoolBranding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableSelection.emit(
            FormBrandElement(
                formDetails.id.toString(),
                formDetails.schoolName,
                formDetails.primaryColor.hex,
                formDetails.logo,
            ),
        )
    }
}
