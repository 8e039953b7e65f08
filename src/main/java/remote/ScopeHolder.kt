package remote

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.forms.FormV2
import app.forms.FormsV2List
import app.forms.SubmitFormV2Body
import app.forms.api.FormsApi
import app.forms.model.OtpValidationResult
import com.branelor.media.sytalix.provider.repository.remote.api.models.EmailVerificationBodyAttributesDTO
import com.branelor.media.sytalix.provider.repository.remote.api.models.EmailVerificationBodyDTO
import com.branelor.media.sytalix.provider.repository.remote.api.models.EmailVerificationBodyDataDTO
import com.branelor.media.sytalix.provider.repository.remote.api.models.OTPVerificationBodyAttributesDTO
import com.branelor.media.sytalix.provider.repository.remote.api.models.OTPVerificationBodyDTO
import com.branelor.media.sytalix.provider.repository.remote.api.models.OTPVerificationBodyDataDTO
import app.forms.DateTime
import app.forms.ESignatureAnswer
import app.forms.EmailAnswer
import app.forms.FileUploadAnswer
import app.forms.MultipleSelectionAnswer
import app.forms.PhoneNumberAnswer
import app.forms.ScaleAnswer
import app.forms.TextAnswer
import okhttp3.MultipartBody

/**
 * The forms (v2) remote source the release build left under this name: FormRepository and FormsV2RepositoryAdapter
 * call it. It calls [FormsApi] and gives [DataResult]s (a [DataResultSuccess] with the mapped data, or a
 * [DataResultFailure] with [GenericError]). Members are named as the callers call them.
 */
class ScopeHolder(private val api: FormsApi) {

    /** One page of the school's forms of the [scope] ("visible_on_school_mobile_app", "..._app_menu"): a [FormsV2List]. */
    suspend fun fetchForms(scope: String, schoolId: Long, query: String, page: Int, limit: Int, locale: String): DataResult = call {
        val response = api.fetchForms(scope, schoolId, query.ifBlank { null }, "published", page, limit, "icon", locale)
        val document = response.takeIf { it.isSuccessful }?.body() ?: return@call null
        val forms = document.get().orEmpty().map { dto ->
            FormV2(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                closeDate = dto.closeDate.orEmpty(),
                uniqueId = dto.uniqueId.orEmpty(),
                brandId = dto.brandId.orEmpty(),
                description = dto.description.orEmpty(),
                formWhiteIcon = dto.icon?.whiteImageUrl.orEmpty(),
            )
        }
        val totalPages = (document.meta?.get("total_pages") as? Number)?.toInt() ?: page
        FormsV2List(forms, totalPages)
    }

    /** Sends the e-mail verification code for a form ([formUniqueId]) to [email]; success carries no data. */
    suspend fun fetchForms(email: String, formUniqueId: String): DataResult = call {
        val body = EmailVerificationBodyDTO(EmailVerificationBodyDataDTO(EmailVerificationBodyAttributesDTO(email, formUniqueId)))
        api.verifyEmail(body).takeIf { it.isSuccessful }?.let { Unit }
    }

    /** Checks the one-time code [otp] sent to [email]: an [OtpValidationResult]. */
    suspend fun fetchFormsAlt(otp: String, email: String): DataResult = call {
        val body = OTPVerificationBodyDTO(OTPVerificationBodyDataDTO(OTPVerificationBodyAttributesDTO(email, otp)))
        api.verifyOtp(body).takeIf { it.isSuccessful }?.let { OtpValidationResult(it.body()?.success == true) }
    }

    /**
     * Submits a form's answers ([body]) as the multipart form the server reads (the viewed-at time, then per answer
     * its element id and its text, chosen choice ids or acceptance time), verified by the e-mail [otpEmail] when the
     * form asked for one; the server's response.
     */
    suspend fun saveForm(otpEmail: String, formId: String, body: SubmitFormV2Body): DataResult = call {
        api.submitResponses(formId, otpEmail.ifBlank { null }, answerParts(body)).takeIf { it.isSuccessful }?.body()
    }

    private fun answerParts(body: SubmitFormV2Body): List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        fun part(name: String, value: String) = parts.add(MultipartBody.Part.createFormData("data[attributes]$name", value))
        fun answer(id: Int, vararg fields: Pair<String, String>) {
            part("[answers][][element_id]", id.toString())
            fields.forEach { (name, value) -> part("[answers][][$name]", value) }
        }
        part("[viewed_at]", body.viewedAt)
        for (answer in body.submitFormV2BodyData.submitFormV2BodyDataAttributes.formV2Answers) {
            when (answer) {
                is TextAnswer -> answer(answer.id, "answer_text" to answer.answer)
                is EmailAnswer -> answer(answer.id, "answer_text" to answer.answer)
                is PhoneNumberAnswer -> answer(answer.id, "answer_text" to answer.answer)
                is DateTime -> answer(answer.id, "answer_text" to answer.answer)
                is ScaleAnswer -> answer(answer.id, "element_choice_id" to answer.answer)
                is MultipleSelectionAnswer -> answer.answer.selected.forEach { choice -> answer(answer.id, "element_choice_id" to choice.toString()) }
                is ESignatureAnswer -> answer(answer.id, "answer_text" to answer.answer, "accepted_at" to answer.acceptedAt)
                is FileUploadAnswer -> answer.answer.forEach { attachment -> answer(answer.id, "attachment_id" to attachment.toString()) }
                else -> Unit
            }
        }
        return parts
    }

    /** The elements (questions and sections) of the form [formId] as the server sends them. */
    suspend fun getForm(formId: String): DataResult = call {
        api.fetchElements(formId, "element_choices").takeIf { it.isSuccessful }?.body()?.get()
    }

    private inline fun call(block: () -> Any?): DataResult = try {
        block()?.let { DataResultSuccess(it) } ?: DataResultFailure(GenericError)
    } catch (e: Exception) {
        DataResultFailure(GenericError)
    }
}
