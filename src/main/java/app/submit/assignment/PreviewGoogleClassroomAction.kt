/*
 * Navigation directions for the previewGoogleClassroom action, carrying one AssignmentUI under the
 * key "assignment"; a new Bundle is built each time arguments is read.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.AssignmentUI
import java.io.Serializable

data class PreviewGoogleClassroomAction(
    val assignment : AssignmentUI
) : NavDirections {

    override val actionId: Int
        get() = R.id.previewGoogleClassroom

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared AssignmentUI class, not the instance, so Parcelable wins
            // if both interfaces are implemented, Serializable is the fallback, and a class with
            // neither throws on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(AssignmentUI::class.java)) {
                result.putParcelable("assignment", assignment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AssignmentUI::class.java)) {
                @Suppress("unchecked_cast")
                result.putSerializable("assignment", assignment as Serializable)
            } else {
                throw UnsupportedOperationException(AssignmentUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "PreviewGoogleClassroom(assignment=$assignment)"
}
