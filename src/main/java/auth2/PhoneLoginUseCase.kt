/*
 * Handles phone sign-in in two stages: invoke joins country code and number (country code first,
 * no separator), then either requests a verification text or, given a code, signs in. Sign-in
 * holds the auth-info mutex across the repository call and session loading, passes repository
 * failures straight through, turns a success into an AuthUser, and maps failures to AuthError
 * values.
 */
package auth2

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataError
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model2.AuthError
import app.model2.AuthInfo
import app.model2.AuthMethod
import app.mutex.CoroutineLauncher
import app.serialization.getOrNull
import app.service.suspend.AuthRepositoryImpl
import com.google.crypto.tink.internal.p_2 as AuthRepositoryHolder
import kotlinx.coroutines.sync.Mutex

class PhoneLoginUseCase(
    private val saveAuthInfoUseCase: AuthSessionLoader,
    private val repository: AuthRepositoryHolder,
    private val authInfoMutex: Mutex,
) {
    /** Without [verificationCode], asks the server to text a code to the number; with it, signs in ([loginWithPhone]). */
    suspend operator fun invoke(phoneNumber: String, countryCode: String, verificationCode: String?) = (countryCode + phoneNumber).let { phone ->
        if (verificationCode == null) repository.B.requestPhoneVerification(phone).toResult() else loginWithPhone(phone, verificationCode).toResult()
    }

    /**
     * Takes the already joined phone string; here a null verificationCode does not request a code
     * but is sent as a sign-in attempt.
     */
    suspend fun loginWithPhone(
        phone: String,
        verificationCode: String?
    ): BaseViewModel {
        return CoroutineLauncher.mutexLaunch(authInfoMutex) {
            // A null verification code is sent as an empty string.
            val phoneResult = (repository.authRepository as AuthRepositoryImpl).loginWithAuthorizationCode(phone, verificationCode.orEmpty())

            val authResult: BaseViewModel = if (phoneResult is DataResultFailure<*>) {
                phoneResult
            } else {
                // Any result that is not a failure is taken to be a success carrying AuthInfo.
                val mapped = phoneResult as DataResultSuccess<AuthInfo>
                val authInfoResult = saveAuthInfoUseCase.loadSession(mapped.data, AuthMethod.PHONE)
                val authUser = authInfoResult.getOrNull()
                if (authUser == null) {
                    DataResultFailure(AuthError.Unknown)
                } else {
                    DataResultSuccess(authUser)
                }
            }

            if (authResult is DataResultFailure<*>) {
                val normalized =
                    when (authResult.failure) {
                        // Unlike the email flow, nothing is logged before this mapping; Network
                        // gives TokenMissing when the code is null or empty and TokenExpired
                        // otherwise.
                        DataError.Network ->
                            if (verificationCode.isNullOrEmpty()) AuthError.TokenMissing else AuthError.TokenExpired
                        DataError.Server -> AuthError.NetworkError
                        DataError.Unauthorized -> AuthError.InvalidCredentials
                        else -> AuthError.Unknown
                    }
                DataResultFailure(normalized)
            } else {
                authResult
            }
        }
    }
}
