/*
 * Navigation directions from the forms list to the details screen. They carry the selected form
 * and a fixed sourceNewForm flag in the argument bundle.
 */
package app.sytalix.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.models.FormV2UI
import java.io.Serializable

internal class ActionFormsV2ListToFormV2DetailsFragment(
    val form: FormV2UI
) : NavDirections {
    override val actionId: Int = R.id.action_formsV2List_to_formV2DetailsFragment
    /**
     * This is not a constructor parameter and is always true, so in practice two instances differ
     * only by form.
     */
    private val sourceNewForm: Boolean = true

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle.
            val result = Bundle()
            // The check is on the declared class, so every instance takes the same branch. The
            // Parcelable branch wins when FormV2UI is both Parcelable and Serializable.
            if (Parcelable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                result.putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                result.putSerializable("form", form as Serializable)
            } else {
                // Thrown on every read of arguments if FormV2UI is neither type, not at
                // construction.
                throw UnsupportedOperationException(
                    FormV2UI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("sourceNewForm", this.sourceNewForm)
            return result
        }

    /**
     * Compares the same two fields that hashCode combines, which keeps equal instances on equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionFormsV2ListToFormV2DetailsFragment

        if (form != other.form) return false
        if (sourceNewForm != other.sourceNewForm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = form.hashCode()
        // Combines the two field hashes with the multiplier 31: result = 31 * form.hashCode() +
        // sourceNewForm.hashCode().
        result = 31 * result + sourceNewForm.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFormsV2ListToFormV2DetailsFragment(form=$form, sourceNewForm=$sourceNewForm)"
    }
}
