/*
 * Logs in with email, password and API key while holding the caller's mutex, so calls sharing that
 * lock run one at a time. The reply becomes a DataResult holding converted session info, or a
 * failure with UnitValue.
 */
package app.service.suspend

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import app.core.network.toDataResult
import converters.toAuthInfo
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun passwordTokenCall(
    lock: Mutex,
    repository: AuthRepositoryImpl,
    emailValue: String,
    passwordValue: String,
    apiKeyValue: String
): DataResult = lock.withLock {
    val response = try {
        repository.api.loginWithPassword(
            AuthInfoRequestDTO.Token.Password(emailValue, passwordValue, apiKeyValue)
        ).toDataResult()
    } catch (e: Exception) {
        // Exceptions from the request or from toDataResult end here instead of propagating to the
        // caller.
        DataResultFailure(UnitValue)
    }
    when (response) {
        is DataResultFailure<*> -> response
        is DataResultSuccess<*> -> {
            val authInfo = (response.data as AuthInfoDTO).toAuthInfo()
            // A null from toAuthInfo turns an otherwise successful reply into a failure.
            if (authInfo != null) {
                DataResultSuccess(authInfo)
            } else {
                DataResultFailure(UnitValue)
            }
        }
    }
}
