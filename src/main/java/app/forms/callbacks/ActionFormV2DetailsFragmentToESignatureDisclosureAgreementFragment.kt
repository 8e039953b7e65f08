/*
 * NavDirections for the action to the e-signature disclosure agreement destination, carrying the
 * form plus the question's id and position as strings. Each read of arguments builds a new Bundle
 * with all three keys.
 */
package app.forms.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.models.FormV2UI
import java.io.Serializable

public data class ActionFormV2DetailsFragmentToESignatureDisclosureAgreementFragment(
    private val form: FormV2UI,
    private val questionId: String,
    private val questionPosition: String,
) : androidx.navigation.NavDirections {
    public override val actionId: Int
        get() = R.id.action_formV2DetailsFragment_to_ESignatureDisclosureAgreementFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("questionId", this.questionId)
            result.putString("questionPosition", this.questionPosition)
            // The check is on the declared FormV2UI class, not the value, so Parcelable wins when
            // both interfaces are implemented; with neither, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                    throw UnsupportedOperationException(FormV2UI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("form", this.form as Serializable)
            }
            return result
        }
}
