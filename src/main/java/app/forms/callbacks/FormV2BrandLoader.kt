package app.forms.callbacks

import app.bridge.ContentWrapper
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.forms.api.BrandApi
import com.branelor.media.sytalix.details.models.FormV2UI
import form.ui.FormBrandElement

/**
 * ContentWrapper's form brand role (FormV2DetailsViewModel's getFormV2BrandUseCase, holding the [BrandApi]): the
 * brand of the form [form] (its brandId) as a [FormBrandElement], or a failure when it has none or the call fails.
 */
internal suspend fun ContentWrapper.o(form: FormV2UI): DataResult {
    if (form.brandId.isBlank()) return DataResultFailure(GenericError)
    val response = try {
        (target as BrandApi).fetchBrand(form.brandId)
    } catch (e: Exception) {
        return DataResultFailure(GenericError)
    }
    val brand = response.takeIf { it.isSuccessful }?.body() ?: return DataResultFailure(GenericError)
    return DataResultSuccess(FormBrandElement(brand.id.orEmpty(), brand.name.orEmpty(), brand.primaryColor.orEmpty(), brand.logo.orEmpty()))
}
