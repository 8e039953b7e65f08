/*
 * Rebuilds the required, non-null AssignmentUI navigation argument stored in a Bundle under the
 * key "assignment". It throws instead of returning a partial result.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.submit.assignment.AssignmentUI
import java.io.Serializable

data class PreviewGoogleClassroomFragmentArgs(
    val assignment: AssignmentUI
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewGoogleClassroomFragmentArgs {
            // The class loader is set first so that the bundle can recreate the app's own class
            // when the value is read.
            bundle.classLoader = PreviewGoogleClassroomFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("assignment")) {
                val assignment = when {
                    // Only Parcelable or Serializable types can be read back with get and cast;
                    // any other type fails with UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(AssignmentUI::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentUI::class.java) ->
                        bundle.get("assignment") as AssignmentUI?
                    else -> throw UnsupportedOperationException(
                        "${AssignmentUI::class.java.name} must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null, and a key that is missing, both end in
                // IllegalArgumentException.
                if (assignment == null) {
                    throw IllegalArgumentException(
                        "Argument \"assignment\" is marked as non-null but was " +
                                "passed a null value."
                    )
                } else {
                    PreviewGoogleClassroomFragmentArgs(assignment)
                }
            } else throw IllegalArgumentException(
                "Required argument \"assignment\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
