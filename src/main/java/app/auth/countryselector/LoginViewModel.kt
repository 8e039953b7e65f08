package app.auth.countryselector

import android.util.Base64

import androidx.lifecycle.viewModelScope

import auth.AuthApi
import app.ui.NavigationViewModel
import app.usecase.user.GetCurrentLocaleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

// The terms of use shown at sign-in (TermsOfUseFragment): loads them and accepts them through AuthApi.
@HiltViewModel
class LoginViewModel @Inject constructor(
    val authApi: AuthApi,
    val getAuthInfo: GetCurrentLocaleUseCase,
) : NavigationViewModel() {

    private val _termsAccepted = MutableStateFlow(false)
    val termsAccepted: MutableStateFlow<Boolean> = _termsAccepted

    private val _text = MutableStateFlow("")
    val text: MutableStateFlow<String> = _text

    private val _checked = MutableStateFlow(false)
    val checked: MutableStateFlow<Boolean> = _checked

    internal val _errorState = MutableStateFlow<String?>(null)
    val errorFlow = _errorState.filterNotNull()

    private val _selectedState = MutableStateFlow<String?>(null)
    val selectedFlow = _selectedState.filterNotNull()

    // The terms' HTML, whether a request runs, whether the accept button is on (read to the end), accepted
    val termsHtml = MutableStateFlow("")
    val progress = MutableStateFlow(false)
    val buttonText = MutableStateFlow(false)
    val termsState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            setLoading(true)
            val response = runCatching { authApi.getTermsOfUse() }.getOrNull()
            if (response?.isSuccessful == true) termsHtml.value = response.body()?.content.orEmpty()
            else _errorState.value = "The terms of use could not be loaded"
            setLoading(false)
        }
    }

    fun logout() {
        // Ignored while the flag set by setLoading is on
        if (termsAccepted.value) return
        _selectedState.value = "logout"
    }

    fun onBackPressed() = logout()

    fun onScrolledToEnd() {
        buttonText.value = true
    }

    fun acceptTerms() {
        if (termsAccepted.value) return
        viewModelScope.launch {
            setLoading(true)
            val userId = getAuthInfo().getOrNull()?.idToken?.let { userIdOf(it) }
            val response = userId?.let { runCatching { authApi.acceptTermsOfUse(it) }.getOrNull() }
            if (response?.isSuccessful == true) termsState.value = true
            else _errorState.value = "The terms of use could not be accepted"
            setLoading(false)
        }
    }

    // The user's id: the last part of the id token's subject (urn:...:user:ID)
    private fun userIdOf(idToken: String): String? = runCatching {
        val payload = String(Base64.decode(idToken.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        JSONObject(payload).getString("sub").substringAfterLast(':')
    }.getOrNull()

    fun setLoading(isLoading: Boolean) {
        _termsAccepted.value = isLoading
        progress.value = isLoading
    }
}
