package viewmodel

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.AuthMethod
import auth.AuthApi
import converters.toAuthInfo
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.auth.login.ui.adapters.Message
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthorizationCodeDefaults
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Response

/** The sign-in form's state: a request running, and the string resource of the last error (0 for none). */
data class LoginFormState(
    val isLoading: Boolean = false,
    @StringRes val errorMessage: Int = 0,
)

/** Whether the district lets a user sign in with a phone number (the phone tab of the sign-in screen). */
data class DistrictRegistrationState(
    val phoneSignInEnabled: Boolean = true,
)

/** What the user-name/password and phone pages observe. */
class LoginViewState(
    val loginFormState: StateFlow<LoginFormState>,
    val districtRegistrationState: StateFlow<DistrictRegistrationState>,
)

/** Where the sign-in screen goes next. */
sealed class LoginEvent {
    /** Signed in; [pendingTermsOfUse] when the user still has to accept the terms of use. */
    data class SignedIn(val authInfo: AuthInfoDTO, val method: AuthMethod, val pendingTermsOfUse: Boolean) : LoginEvent()

    /** The country code picker, with the countries and the one selected now. */
    data class SelectCountryCode(val countries: List<CountryCode>, val selected: CountryCode) : LoginEvent()
}

/**
 * Sign-in with user name and password (oauth/token), with a phone number and the code sent to it
 * (auth/passwordless_session), and the forgotten-password request (users/password), through [AuthApi].
 * Shared by LoginFragment and its two pages (LoginUserPasswordFragment, LoginPhoneFragment).
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val application: Application,
    private val authApi: AuthApi,
    private val saveAuthInfoUseCase: auth2.AuthSessionLoader,
) : ViewModel() {

    companion object {
        const val REMEMBERED_EMAIL_KEY = "remembered_email"
        private const val PREFERENCES = "login"
        private const val DISTRICT_SIGN_IN_URL = "https://id.example/users/auth/district_app_openid_connect"
        private const val SIGN_UP_URL = "https://id.example/users/sign_up"
    }

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // Phone page
    val phone = MutableStateFlow("")
    val countryCode = MutableStateFlow(CountryCode())
    val defaultCountry = MutableStateFlow<List<CountryCode>>(emptyList())

    /** How the code card's texts read: the code goes to a phone (SMS). */
    val authMethod = MutableStateFlow<AuthMethod?>(null)

    /** The code card is shown once a code was sent to [smsPhone]. */
    val showOtpCard = MutableStateFlow(false)
    val smsPhone = MutableStateFlow<String?>(null)

    /** The forgotten-password card. */
    val showForgotPassword = MutableStateFlow(false)

    private val _loginFormState = MutableStateFlow(LoginFormState())
    private val _districtRegistrationState = MutableStateFlow(DistrictRegistrationState())
    val viewState = LoginViewState(_loginFormState.asStateFlow(), _districtRegistrationState.asStateFlow())

    private val _errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

    private val _notifications = MutableSharedFlow<Message>(extraBufferCapacity = 8)
    val notifications: SharedFlow<Message> = _notifications.asSharedFlow()

    private val _events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 4)
    val events: SharedFlow<LoginEvent> = _events.asSharedFlow()

    private val _authInfo = MutableStateFlow<AuthInfoDTO?>(null)
    /** The tokens of the signed-in session (null while signed out). */
    val authInfo: StateFlow<AuthInfoDTO?> = _authInfo.asStateFlow()

    /** Shows a message on the sign-in screen. */
    fun notificationLauncher(message: Message) {
        _notifications.tryEmit(message)
    }

    fun getRememberedUsername(): String? = preferences.getString(REMEMBERED_EMAIL_KEY, null)

    // ---- user name and password ----

    fun loginClicked(username: String, password: String) {
        val user = username.trim()
        if (user.isEmpty() || password.isEmpty()) {
            showError(R.string.login_error, inForm = true)
            return
        }
        launchRequest {
            val response = authApi.loginWithPassword(AuthInfoRequestDTO.Token.Password(user, password, null))
            val authInfo = response.body()
            if (response.successOrShowError(errorFor401 = R.string.login_error, inForm = true) && authInfo != null) {
                preferences.edit().putString(REMEMBERED_EMAIL_KEY, user).apply()
                signedIn(authInfo, AuthMethod.EMAIL)
            }
        }
    }

    fun forgotPasswordClicked() {
        showForgotPassword.value = true
    }

    fun cancelForgotPassword() {
        showForgotPassword.value = false
    }

    /** Asks the server to send a reset-password e-mail to [email]. */
    fun resetPassword(email: String) {
        val address = email.trim()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            showError(R.string.error_invalid_email_address)
            return
        }
        launchRequest {
            val response = authApi.changePassword(MultipartBody.Part.createFormData("user[email]", address))
            if (response.successOrShowError(errorFor422 = R.string.error_invalid_email_address)) {
                showForgotPassword.value = false
                notificationLauncher(Message(desc = application.getString(R.string.reset_password_success)))
            }
        }
    }

    // ---- phone number and code ----

    /** The phone number with its country's calling code, as the server takes it. */
    fun fullPhoneNumber(): String {
        val extension = countryCode.value.countryCodeNumber
        val number = phone.value.trim()
        return if (number.startsWith("+") || extension.isEmpty()) number else "$extension $number"
    }

    fun selectCountryCode() {
        _events.tryEmit(LoginEvent.SelectCountryCode(defaultCountry.value, countryCode.value))
    }

    fun onCountryCodeSelected(selected: CountryCode) {
        countryCode.value = selected
    }

    /** Sends a code to the phone number: the server answers 401 (code required) and texts the code. */
    fun phoneSubmit() {
        val digits = phone.value.count(Char::isDigit)
        if (digits < 7) {
            showError(R.string.error_invalid_phone_number)
            return
        }
        val number = fullPhoneNumber()
        launchRequest {
            val response = authApi.createPasswordlessSession(
                AuthInfoRequestDTO.AuthorizationCode.OtpAuthorizationCode(number, null)
            )
            when (response.code()) {
                401 -> codeSent(number)
                400, 422 -> showError(R.string.invalid_phone_number)
                else -> showError(R.string.technical_error_title)
            }
        }
    }

    fun resendCode() {
        val number = smsPhone.value ?: return
        launchRequest {
            val response = authApi.resendPasswordlessCode(AuthorizationCodeDefaults(number))
            if (response.successOrShowError(errorFor401 = R.string.technical_error_title)) {
                notificationLauncher(Message(desc = application.getString(R.string.resending_code)))
            }
        }
    }

    /** Signs in with the code sent to the phone. */
    fun verifyCode(code: String) {
        val number = smsPhone.value ?: return
        val otp = code.trim()
        if (otp.isEmpty()) {
            showError(R.string.invalid_code_try_again)
            return
        }
        launchRequest {
            val response = authApi.createPasswordlessSession(
                AuthInfoRequestDTO.AuthorizationCode.OtpAuthorizationCode(number, otp)
            )
            val authInfo = response.body()
            if (response.successOrShowError(errorFor401 = R.string.invalid_code_try_again) && authInfo != null) {
                showOtpCard.value = false
                signedIn(authInfo, AuthMethod.PHONE_NUMBER)
            }
        }
    }

    /** Back from the code card to the phone page. */
    fun onBackPressed(): Boolean {
        if (showForgotPassword.value) {
            showForgotPassword.value = false
            return true
        }
        if (showOtpCard.value) {
            showOtpCard.value = false
            return true
        }
        return false
    }

    // ---- the sign-in card's buttons (app.auth.countryselector.LoginClickListener) ----

    /** How the single sign-on web flow signs in (the district's, Google or Microsoft): set before [openAuthUrl]. */
    var loginType: AuthMethod = AuthMethod.TOKEN

    /** Where the code card's code goes (e-mail or phone), as LoginClickListener reads it. */
    val usernameState: StateFlow<AuthMethod?> get() = authMethod

    /** Whether the sign-in web view (the single sign-on flow) shows. */
    val showSocialLogin = MutableStateFlow(false)

    private val _socialLoginUrl = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** The sign-in service's page the web view is to open (LoginStateHandler case 6). */
    val socialLoginUrl: SharedFlow<String> = _socialLoginUrl.asSharedFlow()

    /** Opens the sign-in service's page [url] in the sign-in web view: the single sign-on flow. */
    fun openAuthUrl(url: String) {
        showSocialLogin.value = true
        _socialLoginUrl.tryEmit(url)
    }

    /** The district's single sign-on for the account [email]: its page opens with the address filled in. */
    fun loginJamfToWebView(email: String) {
        val address = email.trim()
        val hint = if (address.isEmpty()) "" else "?login_hint=" + java.net.URLEncoder.encode(address, "UTF-8")
        openAuthUrl(DISTRICT_SIGN_IN_URL + hint)
    }

    /** Signs in with the code the e-mail brought. */
    fun verifyOTPCode(code: String) = verifyCode(code)

    /** Signs in with the code the phone got. */
    fun loginJamfToCMSApp(otpText: String) = verifyCode(otpText)

    /** Sends the code again to the address the code card shows. */
    fun sendEmailOTPCode() = resendCode()

    /** Sends a code to the phone number entered. */
    fun sendPhoneNumberOTPCode() = phoneSubmit()

    /** A new account is made on the sign-in service's sign-up page, in the sign-in web view. */
    fun openCreateAccountScreen() = openAuthUrl(SIGN_UP_URL)

    private fun codeSent(number: String) {
        smsPhone.value = number
        authMethod.value = AuthMethod.SMS
        showOtpCard.value = true
        _loginFormState.update { it.copy(isLoading = false, errorMessage = 0) }
    }

    private suspend fun signedIn(authInfo: AuthInfoDTO, method: AuthMethod) {
        authInfo.toAuthInfo()?.let { saveAuthInfoUseCase.loadSession(it, method) }
        _authInfo.value = authInfo
        _loginFormState.update { it.copy(isLoading = false, errorMessage = 0) }
        _events.tryEmit(LoginEvent.SignedIn(authInfo, method, pendingTermsOfUse(authInfo.idToken)))
    }

    /** Reads the id token's pending_terms_of_use claim. */
    private fun pendingTermsOfUse(idToken: String?): Boolean = try {
        val payload = idToken?.split('.')?.getOrNull(1) ?: ""
        payload.isNotEmpty() &&
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
                .optBoolean("pending_terms_of_use", false)
    } catch (e: Exception) {
        false
    }

    /**
     * Shows an error: the user-name/password page reads the form's [LoginFormState.errorMessage] and shows
     * it ([inForm]); the phone page, the code card and the reset card's errors go out on [errorMessage].
     */
    private fun showError(@StringRes message: Int, inForm: Boolean = false) {
        _loginFormState.update { it.copy(isLoading = false, errorMessage = if (inForm) message else 0) }
        if (!inForm) _errorMessage.tryEmit(application.getString(message))
    }

    /** Runs [block] with the loading state on, unless a request is running already. */
    private fun launchRequest(block: suspend () -> Unit) {
        if (_loginFormState.value.isLoading) return
        _loginFormState.update { it.copy(isLoading = true, errorMessage = 0) }
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(R.string.technical_error_title)
            }
        }
    }

    /** True for a successful response; otherwise shows the error that fits its status. */
    private fun Response<*>.successOrShowError(
        @StringRes errorFor401: Int = R.string.technical_error_title,
        @StringRes errorFor422: Int = R.string.technical_error_title,
        inForm: Boolean = false,
    ): Boolean {
        if (isSuccessful) {
            _loginFormState.update { it.copy(isLoading = false) }
            return true
        }
        showError(
            when (code()) {
                401 -> errorFor401
                422 -> errorFor422
                else -> R.string.technical_error_title
            },
            inForm
        )
        return false
    }
}
