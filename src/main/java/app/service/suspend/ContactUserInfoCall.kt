/*
 * Wraps the contact value and OTP attempt in a request body and sends it as a contact update under
 * the shared Mutex, mapping the response through toDataResult and any exception to a failure.
 */
package app.service.suspend

import app.core.network.toDataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultViewModel
import app.core.base.UnitValue
import app.model2.VerifyContactUserinfoDTO
import com.branelor.auth.provider.data.remote.retrofit.models.ContactUserInfoDTO
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response as ApiResult

internal class ContactUserInfoCall(
    private val api: AuthRepositoryImpl,
    private val job: Mutex,
    private val contact: VerifyContactUserinfoDTO,
) {

    suspend fun execute(): DataResultViewModel<UnitValue> {
        job.withLock {
            return try {
                val dto = ContactUserInfoDTO(
                    contactType = "phone_number",
                    contactValue = contact.contactValue,
                    otpAttempt = contact.otpAttempt
                )

                val response: ApiResult<Unit> = api.api.updateContact(dto)
                response.toDataResult()
            } catch (e: Exception) {
                DataResultFailure(UnitValue)
            }
        }
    }
}
