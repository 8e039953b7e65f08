package auth2

import app.core.base.BaseViewModel
import app.core.base.DataError
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model2.AuthError
import app.model2.AuthInfo
import app.model2.AuthMethod
import app.mutex.CoroutineLauncher
import app.serialization.getOrNull
import app.service.suspend.AuthRepositoryImpl
import com.google.crypto.tink.internal.AuthRepositoryHolder
import kotlinx.coroutines.sync.Mutex

class PhoneLoginUseCase(
    private val saveAuthInfoUseCase: AuthSessionLoader,
    private val repository: AuthRepositoryHolder,
    private val authInfoMutex: Mutex,
) {


    suspend fun loginWithPhone(
        phone: String,
        verificationCode: String?
    ): BaseViewModel {
        return CoroutineLauncher.mutexLaunch(authInfoMutex) {
            val phoneResult = (repository.authRepository as AuthRepositoryImpl).loginWithAuthorizationCode(phone, verificationCode)

            val authResult: BaseViewModel = if (phoneResult is DataResultFailure) {
                phoneResult
            } else {
                val mapped = phoneResult as DataResultSuccess<AuthInfo>
                val authInfoResult = saveAuthInfoUseCase.loadSession(mapped.data, AuthMethod.PHONE)
                val authUser = authInfoResult.getOrNull()
                if (authUser == null) {
                    DataResultFailure(AuthError.Unknown)
                } else {
                    DataResultSuccess(authUser)
                }
            }

            if (authResult is DataResultFailure) {
                val normalized =
                    when (authResult.failure) {
                        DataError.Network ->
                            if (verificationCode.isNullOrEmpty()) AuthError.TokenMissing else AuthError.TokenExpired
                        DataError.Server -> AuthError.NetworkError
                        else -> AuthError.Unknown
                    }
                DataResultFailure(normalized)
            } else {
                authResult
            }
        }
    }
}
