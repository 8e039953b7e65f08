/*
 * Loads the branding for a form and sets whether the form can be submitted. Without a brandId it
 * asks schoolBrandingUseCase for school branding and publishes it as a one-element list in
 * mutableBrandingState. With a brandId it fetches that brand and emits it to mutableSelection.
 */
package app.forms.callbacks

import androidx.lifecycle.viewModelScope
import app.coroutines.Success
import app.extensions.hasText
import com.branelor.media.sytalix.details.models.FormV2UI
import form.ui.FormBrandElement
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Loads the branding for a form: the form's own brand when it has a brandId,
// otherwise the school-level branding.
internal suspend fun FormV2DetailsViewModel.loadBrandCoroutine(item: FormV2UI) {
    // A form whose brandId fails hasText takes the school path, which always ends in the return
    // below.
    if (!item.brandId.hasText()) {
        when (val result = schoolBrandingUseCase.getBrand()) {
            is Success -> {
                result.result.let { brand ->
                    viewModelScope.launch {
                        // The state update runs in a launched coroutine, so submit is enabled
                        // below without waiting for the list to change.
                        mutableBrandingState.update {
                            listOf(
                                SchoolBrandingElement(
                                    schoolName = brand.schoolName,
                                    schoolMark = brand.mark,
                                    schoolPrimaryColor = brand.primaryColor,
                                    vendorMark = brand.vendorMark,
                                )
                            )
                        }
                    }
                    mutableSubmitEnabled.value = true
                }
            }
            else -> {
                // When school branding fails, the list is cleared and submit is disabled.
                viewModelScope.launch {
                    mutableBrandingState.update {
                        emptyList()
                    }
                }
                mutableSubmitEnabled.value = false
            }
        }
        return
    }

    // The form has its own brand: fetch it by id
    when (val result = getFormBrandUseCase.fetchAttachment(item.brandId)) {
        is Success -> {
            result.result.let { brand ->
                mutableSelection.emit(
                    FormBrandElement(
                        id = brand.id,
                        name = brand.name,
                        primaryColor = brand.primaryColor,
                        logoUrl = brand.logo
                    )
                )
                // Submit is enabled only when the fetched brand name passes hasText. A failed
                // fetch leaves both the selection and the submit flag as they were.
                mutableSubmitEnabled.value = brand.name.hasText()
            }
        }
        else -> { }
    }
}
