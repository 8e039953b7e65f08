/*
 * Navigation action to the e-signature disclosure screen that carries a form, a question id and a
 * question position. It builds a new Bundle each time arguments is read.
 */
package app.form.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import java.io.Serializable

data class ActionESignatureDisclosureAgreementFragment(
    val form: FormItemUI, val questionId: String,
    val questionPosition: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_eSignatureDisclosureAgreementFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The form is stored as Parcelable if its class allows that, and otherwise as
            // Serializable. If it is neither, reading arguments throws instead of silently leaving
            // the form out.
            if (Parcelable::class.java.isAssignableFrom(FormItemUI::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormItemUI::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                throw UnsupportedOperationException(FormItemUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("questionId", this.questionId)
            result.putString("questionPosition", this.questionPosition)
            return result
        }
}
