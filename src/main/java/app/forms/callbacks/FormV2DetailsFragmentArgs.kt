/*
 * Holds the arguments of the form details destination: a required FormV2UI and a sourceNewForm
 * flag. The two companion factories rebuild it from either a fragment argument Bundle or a
 * SavedStateHandle. Both treat a missing sourceNewForm as false and throw IllegalArgumentException
 * when form is absent.
 */
package app.forms.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.branelor.media.sytalix.details.models.FormV2UI
import java.io.Serializable

data class FormV2DetailsFragmentArgs(
    public val form: FormV2UI,
    public val sourceNewForm: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        @JvmName(name = "fromBundle")
        public fun fromBundle(bundle: Bundle): FormV2DetailsFragmentArgs {
            // The class loader is set before any read so the app's FormV2UI class can be resolved
            // when the form entry is unpacked.
            bundle.setClassLoader(FormV2DetailsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("form")) {
                val sourceNewForm =
                    if (bundle.containsKey("sourceNewForm")) {
                        bundle.getBoolean("sourceNewForm")
                    } else {
                        false
                    }
                // This depends only on the FormV2UI type, not on the stored value; a form key that
                // holds null still passes here and then throws IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(FormV2UI::class.java) ||
                    Serializable::class.java.isAssignableFrom(FormV2UI::class.java)
                ) {
                    val form: FormV2UI =
                        bundle.get("form") as FormV2UI?
                            ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                    return FormV2DetailsFragmentArgs(form, sourceNewForm)
                } else {
                    throw UnsupportedOperationException(FormV2UI::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormV2DetailsFragmentArgs {
            val form = savedStateHandle.get<FormV2UI>("form")
                ?: throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            // Null from the handle, whether the key is missing or holds null, becomes false.
            val sourceNewForm = savedStateHandle.get<Boolean>("sourceNewForm") ?: false
            return FormV2DetailsFragmentArgs(form, sourceNewForm)
        }
    }
}
