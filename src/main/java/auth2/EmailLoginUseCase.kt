/*
 * Signs in with email, password and an optional TOTP code while holding the auth-info mutex, so
 * the repository call, session loading and username saving run as one locked step. A repository
 * failure passes straight through, while a success is turned into an AuthUser by the session
 * loader, and only then is the email remembered. Any failure is logged and mapped from data errors
 * to AuthError values before it is returned.
 */
package auth2

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataError
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.locale.GetTimeZonesUseCase
import app.model2.AuthError
import app.model2.AuthInfo
import app.model2.AuthMethod
import app.mutex.CoroutineLauncher
import app.serialization.getOrNull
import app.service.suspend.AuthRepositoryImpl
import com.google.crypto.tink.internal.p_2 as AuthRepositoryHolder
import kotlinx.coroutines.sync.Mutex
import app.utils.AppLogger

class EmailLoginUseCase(
    private val repository: AuthRepositoryHolder,
    private val saveRememberedUsernameUseCase: GetTimeZonesUseCase,
    private val saveAuthInfoUseCase: AuthSessionLoader,
    private val authInfoMutex: Mutex,
) {
    /** [loginWithEmail] as a [Result] (the sign-in screen's form). */
    suspend operator fun invoke(email: String, password: String, totpCode: String?) = loginWithEmail(email, password, totpCode).toResult()

    suspend fun loginWithEmail(
        email: String,
        password: String,
        totpCode: String?
    ): BaseViewModel {
        return CoroutineLauncher.mutexLaunch(authInfoMutex) {
            // A null totpCode is sent as an empty string.
            val authRepoResult = (repository.authRepository as AuthRepositoryImpl).loginWithPassword(email, password, totpCode.orEmpty())
            
            val authResult: BaseViewModel = if (authRepoResult is DataResultFailure<*>) {
                authRepoResult
            } else {
                // Any result that is not a failure is taken to be a success carrying AuthInfo.
                val mapped = authRepoResult as DataResultSuccess<AuthInfo>
                val authInfoResult = saveAuthInfoUseCase.loadSession(mapped.data, AuthMethod.EMAIL)
                val authUser = authInfoResult.getOrNull()
                if (authUser != null) {
                    // Saved only after the session loads, so a sign-in that fails does not store
                    // the email through this use case.
                    saveRememberedUsernameUseCase("remembered_email", email)
                    DataResultSuccess(authUser)
                } else {
                    DataResultFailure(AuthError.Unknown)
                }
            }

            if (authResult is DataResultFailure<*>) {
                AppLogger.log(authResult.failure.toString())
                val normalized =
                    when (authResult.failure) {
                        // A network error is split by whether a TOTP code was given: null or empty
                        // gives TokenMissing, while a code such as "123456" gives TokenExpired.
                        DataError.Network ->
                            if (totpCode.isNullOrEmpty()) AuthError.TokenMissing else AuthError.TokenExpired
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
