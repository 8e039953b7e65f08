/*
 * Sends a user update under the shared Mutex, building a request body from the user id and
 * attribute set and mapping the response through toDataResult; any exception thrown while building
 * or sending becomes a failure result.
 */
package app.service.suspend

import app.core.network.toDataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultViewModel
import app.core.base.UnitValue
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserData
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserDataAttributes
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserRequestBody
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response as ApiResult

internal class UpdateUserCall(
    private val api: AuthRepositoryImpl,
    private val job: Mutex,
    private val userId: String,
    private val attributes: UpdateUserDataAttributes,
) {

    suspend fun execute(): DataResultViewModel<UnitValue> {
        job.withLock {
            return try {
                // The userId goes into the body's data object and is also passed again as the
                // first argument of the call, so both carry the same id.
                val body = UpdateUserRequestBody(data = UpdateUserData(userId, attributes))
                val response: ApiResult<Unit> = api.api.updateUser(userId, body)
                response.toDataResult()
            } catch (e: Exception) {
                DataResultFailure(UnitValue)
            }
        }
    }
}
