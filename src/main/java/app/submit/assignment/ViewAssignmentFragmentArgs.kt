/*
 * Reads back the required assignmentId string that ViewAssignmentAction puts into its arguments
 * Bundle.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAssignmentFragmentArgs(
    val assignmentId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAssignmentFragmentArgs {
            // The class loader is set before reading, the same as in the other argument parsers.
            bundle.classLoader = ViewAssignmentFragmentArgs::class.java.classLoader
            // A missing key and a key holding a null string both throw IllegalArgumentException,
            // so any result holds a non-null id.
            return if (bundle.containsKey("assignmentId")) {
                val assignmentId = bundle.getString("assignmentId")
                if (assignmentId == null) {
                    throw IllegalArgumentException(
                        "Argument \"assignmentId\" is marked as non-null but was " +
                                "passed a null value."
                    )
                } else {
                    ViewAssignmentFragmentArgs(assignmentId)
                }
            } else throw IllegalArgumentException(
                "Required argument \"assignmentId\" is missing and does not have an android:defaultValue"
            )
        }
    }
}
