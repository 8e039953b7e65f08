package app.settings

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import app.model2.VerifyContactUserinfoDTO
import app.verification.AuthenticationCodeFailed
import app.verification.PhoneAlreadyInUse
import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.ContactUserInfoDTO

/**
 * The "verify contact user info" use case: sends the user's phone number (or e-mail) to the server (users/contact).
 * Without a code the server texts one; with the code it checks it and stores the number. [DataResultSuccess] when
 * the server accepts it, else [DataResultFailure] with [AuthenticationCodeFailed] (wrong or expired code),
 * [PhoneAlreadyInUse], or [UnitValue] when the server can't be reached.
 */
class VerifyContactUserInfoUseCase(private val api: AuthApi) {

    suspend operator fun invoke(request: VerifyContactUserinfoDTO): DataResult = try {
        val response = api.updateContact(ContactUserInfoDTO(request.contactType, request.contactValue, request.otpAttempt))
        when {
            response.code() == 202 -> DataResultFailure(UnitValue) // a code was sent: the contact isn't verified yet
            response.isSuccessful -> DataResultSuccess(Unit)
            response.code() == 409 -> DataResultFailure(PhoneAlreadyInUse)
            else -> DataResultFailure(AuthenticationCodeFailed)
        }
    } catch (e: Exception) {
        DataResultFailure(UnitValue)
    }
}
