/*
 * Holds the terms-of-use HTML in a flow that starts empty, and fills it once on creation through
 * ContactInfoFetcher. termsOfUseHtmlState is the same flow under another name.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.locale.GetTimeZonesUseCase
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TermsOfUseViewModel @Inject constructor(
    getTermsOfUse: GetTimeZonesUseCase
) : NavigationViewModel() {
    val termsOfUseHtml = MutableStateFlow("")
    val termsOfUseHtmlState = termsOfUseHtml

    init {
        viewModelScope.launch {
            ContactInfoFetcher(getTermsOfUse, this@TermsOfUseViewModel).fetch()
        }
    }
}
