/*
 * Loads the terms of use through the use case and, on Success, puts the TermsOfUse content into
 * the view model's termsOfUseHtml flow; on Error the flow keeps its value.
 */
package app.settings

import app.coroutines.Error
import app.coroutines.Success
import app.locale.GetTimeZonesUseCase
import app.model2.TermsOfUse

class ContactInfoFetcher(
    private val useCase: GetTimeZonesUseCase,
    private val viewModel: TermsOfUseViewModel
) {
    suspend fun fetch() {
        when (val result = useCase.getTermsOfUse()) {
            is Error -> {
            }

            is Success -> viewModel.termsOfUseHtml.value = (result.result as TermsOfUse).content
        }
    }
}
