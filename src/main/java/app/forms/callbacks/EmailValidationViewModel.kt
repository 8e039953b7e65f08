package app.forms.callbacks

import app.chat.model2.ClassesUiState
import app.coroutines.Success
import app.forms.model.OtpValidationResult
import app.forms2.FormsV2RepositoryAdapter
import app.serialization.ResultUtils
import app.ui.NavigationViewModel

class EmailValidationViewModel(
    private val sendEmailVerificationForFormV2UseCase: FormsV2RepositoryAdapter,
    private val validateEmailOTPCodeUseCase: FormsV2RepositoryAdapter
) : NavigationViewModel() {

    private val _result = h2.P_2<ClassesUiState>()

    val result = _result

    fun sendEmailVerification(email: String, formId: String) {

        em.z_2.u(h2.c0_2.l(this)) {

            sendEmailVerificationForFormV2UseCase.fetchForms(email, formId)

        }

    }

    fun validateEmailOtp(otp: String, uniqueId: String) {

        em.z_2.u(h2.c0_2.l(this)) {

            val res = validateEmailOTPCodeUseCase.fetchForms(otp, uniqueId)

            if (!ResultUtils.isSuccess(res)) {

                _result.k(ClassesUiState(false, false))

            } else {

                _result.k(ClassesUiState(((res as Success).result as OtpValidationResult).isValid, false))

            }

        }

    }

}
