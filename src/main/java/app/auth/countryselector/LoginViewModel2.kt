/*
 * Runs the sign-in screen's requests: it holds the form state in StateFlows and starts
 * e-mail/password, phone, and token sign-ins in viewModelScope. It reports progress through
 * _loading, errors through _errorMessage, and screen changes as LoginEvent values on _navigation.
 * A successful sign-in ends in onSuccess, which runs UserInfoResultHandler. After that handler,
 * onSuccess reads the accessGranted and termsPending flags last set by loginAccessResolver and
 * posts HaveData or TermsOfUsePending. The init block posts ClearInput when no remembered username
 * exists, and it mirrors the enabled feature flags into RoomsFeatureFlags.activeFlags.
 */
package app.auth.countryselector

import android.app.Application
import android.webkit.WebView
import app.chat.model2.ClassesUiState as OneTimeEvent
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.login.AccessFailure
import app.session.SessionState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.locale.GetSubscriptionsUseCase
import app.locale.GetTimeZonesUseCase
import app.login.AccessDependencies
import app.login.invoke
import app.model2.AuthMethod
import app.rooms.settings.RoomsFeatureFlags
import app.ui.NavigationViewModel
import analytics2.AnalyticsTracker
import auth2.AuthSessionLoader
import auth2.EmailLoginUseCase
import auth2.PhoneLoginUseCase
import app.util.BooleanUtils
import com.branelor.chippewahillsmi.R
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.auth.GetAuthUserUseCase
import retrofit2.HttpException
import session.ScopeHolder
import app.utils.StringUtils

class LoginViewModel2(
    private val application: Application,
    analytics: AnalyticsTracker,
    private val mode: Int,
    val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val resetPasswordUseCase: GetTimeZonesUseCase,
    private val saveAuthInfoUseCase: AuthSessionLoader,
    val getAuthUserUseCase: GetAuthUserUseCase,
    private val resendPhoneAuthorizationCode: GetTimeZonesUseCase,
    private val loginWithCredentialsUseCase: EmailLoginUseCase,
    private val loginWithPhoneUseCase: PhoneLoginUseCase,
    val getRememberedUsernameUseCase: GetTimeZonesUseCase,
    private val initRoomsUseCase: AccessDependencies,
    val logoutAndClearDataUseCase: ScopeHolder,
    private val flagManager: RoomsFeatureFlags,
) : NavigationViewModel() {

    companion object {
        /**
         * An HttpException code in this list, e.g. 3483, makes login post the server's message as
         * a StringMessage event, then run loadFailed, which logs out and shows the technical error
         * title.
         */
        private val retryErrorCodes = listOf(3441, 3483, 4090)
        /**
         * A code here skips the logout, so login only shows the exception's message; a code in
         * neither list logs out and shows the technical error title.
         */
        private val ignoredErrorCodes = listOf(4806)
    }

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _isAuthenticating = MutableStateFlow(false)
    val isAuthenticating: StateFlow<Boolean> = _isAuthenticating.asStateFlow()

    /**
     * Null until the first request; startLoading and stopLoading both treat null as not loading.
     */
    private val _loading = MutableLiveData<Boolean?>(null)
    val loading: LiveData<Boolean?> = _loading

    private val _pendingSignal = MutableSharedFlow<Unit>()
    val pendingSignal: SharedFlow<Unit> = _pendingSignal.asSharedFlow()

    private val _pendingAction = MutableLiveData<Unit>()
    val pendingAction: LiveData<Unit> = _pendingAction

    private val _navigation = MutableLiveData<LoginEvent>()
    val navigation: LiveData<LoginEvent> = _navigation

    private val _resetSignal = MutableSharedFlow<Unit>()
    val resetSignal: SharedFlow<Unit> = _resetSignal.asSharedFlow()

    private val _dialogMessage = MutableLiveData<String>()
    val dialogMessage: LiveData<String> = _dialogMessage

    private val _showProgress = MutableLiveData(false)
    val showProgress: LiveData<Boolean> = _showProgress

    private val _showPrompt = MutableLiveData(false)
    val showPrompt: LiveData<Boolean> = _showPrompt

    /**
     * Set true by showDialog and false by dismissPrompt, and exposed to observers through
     * asLiveData.
     */
    private val isRequestPending = MutableStateFlow(false)
    val requestPendingFlow = isRequestPending.asLiveData()

    val countryCode = MutableStateFlow(CountryCode())
    val defaultCountry = MutableStateFlow<List<CountryCode>>(emptyList())
    val username = MutableStateFlow<String?>(null)
    val usernameFlow: StateFlow<String?> = username
    val password = MutableStateFlow<String?>(null)
    val passwordFlow: StateFlow<String?> = password
    val rememberMeState = MutableStateFlow(false)
    val rememberMe: StateFlow<Boolean> = rememberMeState

    private val _clearSignal = MutableSharedFlow<Unit>()
    val clearSignal: SharedFlow<Unit> = _clearSignal.asSharedFlow()

    /**
     * Read only by submitLogin's 401 branch: PHONE_NUMBER posts PhoneNumber, and any other value
     * posts GoToVerify.
     */
    private var loginType: AuthMethod = AuthMethod.TOKEN

    init {
        analytics.trackEvent("login_section_viewed", emptyMap())
        // Takes only the first value of the remembered-username flow; a null or blank value posts
        // ClearInput.
        viewModelScope.launch {
            val email = getRememberedUsernameUseCase().first()
            if (!StringUtils.isNotNullOrBlank(email)) {
                _navigation.postValue(ClearInput)
            }
        }
        viewModelScope.launch {
            // Runs for the view model's lifetime; each emission replaces the shared
            // RoomsFeatureFlags.activeFlags with a mutable copy before HaveRefreshFlags is posted.
            flagManager.enabledFlags.collect { manager ->
                RoomsFeatureFlags.activeFlags = manager.toMutableSet()
                _navigation.postValue(HaveRefreshFlags)
            }
        }
    }

    fun getString(id: Int): String = application.getString(id)

    fun dismissPrompt() {
        isRequestPending.value = false
    }

    fun login(
        username: String,
        password: String,
        code: String?,
    ): Job {
        // Emitting in its own coroutine keeps the sign-in from waiting, since emit on this
        // unbuffered SharedFlow suspends until every subscriber has received it.
        viewModelScope.launch {
            _pendingSignal.emit(Unit)
        }
        // Sets LiveData synchronously, so login must be called on the main thread.
        startLoading()
        return viewModelScope.launch {
            try {
                // A failure carried in the returned result is rethrown so the catch blocks below
                // choose the reaction.
                loginWithCredentialsUseCase(username, password, code)
                    .exceptionOrNull()
                    ?.let { throw it }
                // On success, loading stays on and onSuccess runs the access checks, which turn
                // loading off.
                showErrorAndLoad()
            } catch (exception: HttpException) {
                val errorCode = exception.code()
                if (errorCode in retryErrorCodes) {
                    _navigation.postValue(StringMessage(exception.message()))
                    loadFailed(getString(R.string.technical_error_title))
                } else if (errorCode !in ignoredErrorCodes) {
                    loadFailed(getString(R.string.technical_error_title))
                } else {
                    showError(exception.message())
                }
            } catch (exception: Exception) {
                showError(getString(R.string.technical_error_title))
            }
        }
    }

    fun submitLogin(
        value: String? = null,
        code: String? = null,
    ) {
        viewModelScope.launch {
            _pendingSignal.emit(Unit)
        }
        startLoading()
        // A blank value counts as absent: submitLogin(" ") falls back to the current password
        // field, and then to "".
        val passwordValue = if (StringUtils.isNotNullOrBlank(value)) value else null
        val phoneNumber = passwordValue ?: (password.value ?: "")
        // The password field stores the number used, which askForCode later sends to the verify
        // screen.
        password.value = phoneNumber
        viewModelScope.launch {
            try {
                loginWithPhoneUseCase(
                    phoneNumber = phoneNumber,
                    countryCode = countryCode.value.countryCodeNumber,
                    verificationCode = code,
                )
                    .exceptionOrNull()
                    ?.let { throw it }
                // Success leads to the code-entry screen for the same number, then clears the
                // pending prompt and loading.
                _navigation.postValue(GoToVerify(phoneNumber))
                dismissPrompt()
                stopLoading()
            } catch (exception: Exception) {
                // A 401 is not shown as an error: it only routes the user; any other failure shows
                // the technical error title and turns loading off through showError.
                if (exception is HttpException && exception.code() == 401) {
                    stopLoading()
                    if (loginType == AuthMethod.PHONE_NUMBER) {
                        _navigation.postValue(PhoneNumber(phone = phoneNumber))
                    } else {
                        _navigation.postValue(GoToVerify(phoneNumber))
                    }
                    dismissPrompt()
                } else {
                    showError(getString(R.string.technical_error_title))
                }
            }
        }
    }

    fun loginWithRefresh(jwt: String, refreshToken: String) {
        startLoading()
        viewModelScope.launch {
            try {
                // The refresh token is passed before the JWT; a failed save shows an error without
                // logging out.
                val result = saveAuthInfoUseCase(AuthMethod.TOKEN, refreshToken, jwt, null)
                if (result.exceptionOrNull() != null) {
                    showError(getString(R.string.technical_error_title))
                } else {
                    onSuccess()
                }
            } catch (exception: Exception) {
                // Cancellation is rethrown, so a cleared view model neither logs out nor shows an
                // error.
                if (exception is CancellationException) {
                    throw exception
                }
                loadFailed(getString(R.string.technical_error_title))
            }
        }
    }

    fun showDialog(message: String?) {
        _dialogMessage.value = message
        isRequestPending.value = true
    }

    /**
     * The logout runs in its own coroutine, so the error appears without waiting for the data to
     * be cleared.
     */
    private fun loadFailed(message: String) {
        viewModelScope.launch {
            logoutAndClearDataUseCase()
        }
        showError(message)
    }

    fun showError(message: String) {
        _loading.value = false
        _errorMessage.value = message
    }

    private fun stopLoading() {
        // Writes only when loading is currently true, so observers see no repeated false.
        if (BooleanUtils.orFalse(_loading.value)) {
            _loading.value = false
        }
    }

    private fun startLoading() {
        // Null or false both switch loading on; an existing true is left untouched.
        if (!BooleanUtils.isTrue(_loading.value)) {
            _loading.value = true
        }
    }

    private fun showErrorAndLoad() {
        startLoading()
        // join only waits inside this launched coroutine; showErrorAndLoad itself returns at once.
        viewModelScope.launch {
            onSuccess().join()
        }
    }

    // The sign-in steps' handlers (PhoneLoginResultHandler, VerifyCodeResultHandler, UserInfoResultHandler,
    // LoginWebViewClient) reach the view model through the members below.

    /** The phone sign-in use case (PhoneLoginResultHandler calls its loginWithPhone). */
    val phoneLoginUseCase: PhoneLoginUseCase get() = loginWithPhoneUseCase

    /** The e-mail and password sign-in use case (VerifyCodeResultHandler calls its loginWithEmail). */
    val emailLoginUseCase: EmailLoginUseCase get() = loginWithCredentialsUseCase

    /** Told when the signed-in user is staff (AccessFailure.AccountLinkingRequired): the sign-in screen shows the staff-user notice. */
    val accountLinkingEvents = MutableSharedFlow<OneTimeEvent>(extraBufferCapacity = 1)

    /** Told when the user has no rooms access (AccessFailure.LinkingPending): the sign-in screen shows the no-rooms-access notice. */
    val accountSetupEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Whether the school signs users in by phone number first (its mobile settings' phone_primary_login), once read (RememberedEmailCollector). */
    val phonePrimaryLogin = MutableStateFlow<Boolean?>(null)

    /** The e-mail address to sign in with, handed to the user-name page once (EmailLoginRequester). */
    val emailEvents = MutableSharedFlow<OneTimeEvent>(extraBufferCapacity = 1)

    /** Whether the last [loginAccessResolver] let the user in. */
    private var accessGranted = false

    /** Whether the last [loginAccessResolver] stopped at the terms of use still to be accepted. */
    private var termsPending = false

    /** The request is over: loading and the pending prompt go off. */
    fun resetLoginState() {
        stopLoading()
        dismissPrompt()
    }

    /** Shows [message] to the user in the sign-in prompt; loading goes off. */
    fun showPrompt(message: String) {
        // Unlike showDialog, this leaves isRequestPending unchanged.
        _loading.value = false
        _dialogMessage.value = message
        _showPrompt.value = true
    }

    /** A sign-in step needs the code sent to the user: on to the screen that asks for it. */
    fun askForCode() {
        // Uses the number submitLogin stored in password, or "" if none was set.
        _navigation.postValue(GoToVerify(password.value ?: ""))
    }

    /** Signed in: the rooms access is checked (UserInfoResultHandler) and, granted, on to the app. */
    fun onSuccess(): Job = viewModelScope.launch {
        // The flags below are read only after the handler returns; they keep whatever the last
        // loginAccessResolver call set, and stay false if none ran.
        UserInfoResultHandler(this@LoginViewModel2).invoke(this)
        stopLoading()
        // If access was refused for any reason other than pending terms, nothing is posted and the
        // screen stays put with loading off.
        if (accessGranted) _navigation.postValue(HaveData) else if (termsPending) _navigation.postValue(TermsOfUsePending)
    }

    /** The rooms access checks of the signed-in user (LoginAccessResolver), their failure as an [AccessFailure]. */
    suspend fun loginAccessResolver(): DataResult {
        val result = initRoomsUseCase()
        // Example: a failure of PENDING_TERMS_OF_USE leaves accessGranted false and sets
        // termsPending true.
        accessGranted = result is DataResultSuccess<*>
        termsPending = (result as? DataResultFailure<*>)?.failure == SessionState.PENDING_TERMS_OF_USE
        // A failure is rewrapped with AccessFailure.of, getting null when the failure is not a
        // SessionState; a success is returned unchanged.
        return if (result is DataResultFailure<*>) DataResultFailure(AccessFailure.of(result.failure as? SessionState)) else result
    }

    /** The tokens the single sign-on web flow handed back (LoginWebViewClient): the user is signed in with them, then [onSuccess]. */
    fun saveTokens(idToken: String, refreshToken: String): Job = viewModelScope.launch {
        // Loading turns on only when this coroutine starts, not when saveTokens is called.
        startLoading()
        val saved = saveAuthInfoUseCase(AuthMethod.TOKEN, refreshToken, idToken, null)
        if (saved.exceptionOrNull() != null) showError(getString(R.string.technical_error_title)) else onSuccess()
    }

    /** Wipes the sign-in web view's cookies, storage and history unless a user is signed in (WebDataClearer). */
    fun clearWebData(webView: WebView): Job = viewModelScope.launch { WebDataClearer(this@LoginViewModel2, webView)() }
}
