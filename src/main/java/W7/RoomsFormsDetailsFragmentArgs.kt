package W7

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.branelor.forms.ui.models.FormItemUI

// Navigation arguments of RoomsFormsDetailsFragment (the form whose questions it shows).
data class RoomsFormsDetailsFragmentArgs(
    val form: FormItemUI,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("form", form) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomsFormsDetailsFragmentArgs {
            bundle.classLoader = RoomsFormsDetailsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("form")) { "Required argument \"form\" is missing and does not have an android:defaultValue" }
            val form = bundle.getSerializable("form") as FormItemUI?
                ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
            return RoomsFormsDetailsFragmentArgs(form)
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): RoomsFormsDetailsFragmentArgs {
            val form = handle.get<FormItemUI>("form")
                ?: throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            return RoomsFormsDetailsFragmentArgs(form)
        }
    }
}
