/*
 * Rebuilds the details screen's required form argument from a Bundle. It throws an exception
 * instead of returning a partial result.
 */
package app.form.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.forms.ui.models.FormItemUI
import java.io.Serializable

data class RoomsFormsDetailsFragmentArgs(
    val form: FormItemUI
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomsFormsDetailsFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's FormItemUI class when it
            // is read.
            bundle.setClassLoader(RoomsFormsDetailsFragmentArgs::class.java.classLoader)
            val __form : FormItemUI?
            if (bundle.containsKey("form")) {
                if (Parcelable::class.java.isAssignableFrom(FormItemUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(FormItemUI::class.java)) {
                    __form = bundle.get("form") as FormItemUI?
                } else {
                    throw UnsupportedOperationException(FormItemUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__form == null) {
                    throw IllegalArgumentException("Argument \"form\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return RoomsFormsDetailsFragmentArgs(__form)
        }
    }
}
