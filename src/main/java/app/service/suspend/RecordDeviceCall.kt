/*
 * Registers a device token, platform code and push provider for a user while holding the shared
 * mutex. The API result is returned as a DataResult, and any exception becomes a failure holding
 * UnitValue.
 */
package app.service.suspend

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.UnitValue
import app.core.network.toDataResult
import model.PushProvider
import com.branelor.auth.provider.data.remote.retrofit.models.RecordDeviceRequestBodyDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun recordDevice(
    lock: Mutex,
    repository: AuthRepositoryImpl,
    userId: String,
    deviceTokenValue: String,
    platformValue: Int,
    push_providerValue: PushProvider
): DataResult = lock.withLock {
    try {
        val authApi = repository.api
        // provider name as the API expects it
        val providerName = when (push_providerValue) {
            PushProvider.BRANELOR -> "harborline"
            PushProvider.ONE_SIGNAL -> "onesignal"
        }
        authApi.recordDevice(
            userId,
            RecordDeviceRequestBodyDTO(
                deviceTokenValue,
                platformValue,
                providerName
            )
        ).toDataResult()
    } catch (e: Exception) {
        DataResultFailure(UnitValue)
    }
}
