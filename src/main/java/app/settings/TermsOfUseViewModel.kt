package app.settings

import androidx.lifecycle.viewModelScope
import auth.AuthApi
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TermsOfUseViewModel @Inject constructor(
    authApi: AuthApi
) : NavigationViewModel() {
    val termsOfUseHtml = MutableStateFlow("")
    val termsOfUseHtmlState = termsOfUseHtml

    init {
        viewModelScope.launch {
            val response = runCatching { authApi.getTermsOfUse() }.getOrNull()
            if (response?.isSuccessful == true) termsOfUseHtml.value = response.body()?.content.orEmpty()
        }
    }
}
