/*
 * Sends a device-token delete for the given key and value under the shared Mutex, turning any
 * thrown exception into a failure result.
 */
package app.service.suspend

import app.core.network.toDataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultViewModel
import app.core.base.UnitValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response as ApiResult

internal class ContactLookupCall(
    private val api: AuthRepositoryImpl,
    private val job: Mutex,
    private val key: String,
    private val value: String,
) {

    suspend fun execute(): DataResultViewModel<UnitValue> {
        // withLock is inline, so returning inside it exits execute and still releases the lock.
        job.withLock {
            return try {
                val response: ApiResult<Unit> = api.api.deleteDeviceToken(key, value)
                response.toDataResult()
            } catch (e: Exception) {
                DataResultFailure(UnitValue)
            }
        }
    }
}
