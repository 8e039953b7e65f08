/*
 * NavDirections for the action into the form details destination, carrying only the form. Its
 * Bundle uses the keys that FormV2DetailsFragmentArgs.fromBundle reads, and it always writes
 * sourceNewForm as false, so the receiving side reads false rather than falling back to its own
 * default.
 */
package app.forms.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.models.FormV2UI
import java.io.Serializable

public data class NavigateToFormV2DetailsFragment(
    private val form: FormV2UI,
) : androidx.navigation.NavDirections {
    public override val actionId: Int
        get() = R.id.navigateToFormV2DetailsFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a FormV2UI that implements both interfaces is stored
            // with putParcelable; with neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                    throw UnsupportedOperationException(FormV2UI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("form", this.form as Serializable)
            }
            result.putBoolean("sourceNewForm", false)
            return result
        }

    // sourceNewForm is always false for this action but still takes part in hashCode and toString.
    override fun hashCode(): Int = form.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "NavigateToFormV2DetailsFragment(form=$form, sourceNewForm=false)"
}
