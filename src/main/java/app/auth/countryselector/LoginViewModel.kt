/*
 * Holds the login screen's state as state flows and starts a token collector when created. The
 * terms and rooms coroutines in this package read its use cases and application scope, and write
 * termsState and the loading flag. logout runs logoutCoroutine in viewModelScope, which posts a
 * value to _errorState that errorFlow passes on. Nullable flows are exposed through filterNotNull,
 * so observers see only values set after the initial null.
 */
package app.auth.countryselector

import android.content.Context

import androidx.lifecycle.viewModelScope

import auth2.AuthSyncTask
import app.ui.NavigationViewModel
import app.chat.model2.ClassesUiState
import app.login.AccessDependencies
import session.ScopeHolder
import app.locale.GetTimeZonesUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LoginViewModel(
    val getTermsOfUse: GetTimeZonesUseCase,
    val acceptTermsOfUseUseCase: AuthSyncTask,
    val context: Context,
    val logoutAndClearDataUseCase: ScopeHolder,
    val initRoomsUseCase: AccessDependencies,
    val applicationScope: CoroutineScope,
) : NavigationViewModel() {

    /**
     * Exposed as termsAccepted, but setLoading is what writes it in this class, so its value means
     * a load is in progress.
     */
    private val _termsAccepted = MutableStateFlow(false)
    val termsAccepted: MutableStateFlow<Boolean> = _termsAccepted

    private val _text = MutableStateFlow("")
    val text: MutableStateFlow<String> = _text

    private val _checked = MutableStateFlow(false)
    val checked: MutableStateFlow<Boolean> = _checked

    /** On once the terms were accepted and the user's classes set up (initRoomsCoroutine): the screen moves on. */
    val termsState = MutableStateFlow(false)

    /**
     * Internal so logoutCoroutine in this package can post to it; errorFlow drops the initial
     * null, so collectors see only values posted later.
     */
    internal val _errorState = MutableStateFlow<ClassesUiState?>(null)
    val errorFlow = _errorState.filterNotNull()

    private val _selectedState = MutableStateFlow<String?>(null)
    val selectedFlow = _selectedState.filterNotNull()

    /**
     * Collection runs in viewModelScope, so it starts with the view model and is cancelled when
     * the view model is cleared.
     */
    init {
        viewModelScope.launch {
            LoginTokenCollector(this@LoginViewModel).collect()
        }
    }

    fun logout() {
        // Ignored while the flag set by setLoading is on
        if (termsAccepted.value) return
        viewModelScope.launch {
            logoutCoroutine(this@LoginViewModel)
        }
    }

    fun setLoading(isLoading: Boolean) {
        _termsAccepted.value = isLoading
    }
}
