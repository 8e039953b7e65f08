/*
 * Exchanges a refresh token for new session info while holding the shared mutex. Unlike the other
 * calls, it reads the raw response's status and body directly instead of using toDataResult.
 */
package app.service.suspend

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import converters.toAuthInfo
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun refreshTokenCall(
    lock: Mutex,
    repository: AuthRepositoryImpl,
    refreshTokenValue: String
): DataResult = lock.withLock {
    val response = try {
        repository.api.refreshToken(
            AuthInfoRequestDTO.Token.Refresh(refreshTokenValue)
        )
    } catch (e: Exception) {
        // return@withLock leaves the locked block early with the failure, and the mutex is
        // released.
        return@withLock DataResultFailure(UnitValue)
    }
    // An unsuccessful status, a null body or a null from toAuthInfo all end in the same failure.
    val body = if (response.isSuccessful) response.body() else null
    val authInfo = body?.toAuthInfo()
    if (authInfo != null) {
        DataResultSuccess(authInfo)
    } else {
        DataResultFailure(UnitValue)
    }
}
