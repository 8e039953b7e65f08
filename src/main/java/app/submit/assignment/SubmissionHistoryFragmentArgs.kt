/*
 * Holds the three required arguments for the submission history screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories read the keys "submission",
 * "assignmentDueDate" and "assignmentMaxPoints" and throw IllegalArgumentException for a missing
 * or null value, so a built instance has all three set. Only fromBundle gives separate messages
 * for an absent key and a stored null.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class SubmissionHistoryFragmentArgs(
    val submission: SubmissionUI,
    val assignmentDueDate: String,
    val assignmentMaxPoints: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmissionHistoryFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve this app's classes
            // when it unparcels SubmissionUI.
            bundle.classLoader = SubmissionHistoryFragmentArgs::class.java.classLoader
            val __submission : SubmissionUI?
            if (bundle.containsKey("submission")) {
                // This check depends only on the SubmissionUI class, so every call gets the same
                // result; the value itself comes from an untyped get and a cast, so a value of
                // another type under this key throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java) ||
                                        Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                    __submission = bundle.get("submission") as SubmissionUI?
                } else {
                    throw UnsupportedOperationException(SubmissionUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__submission == null) {
                    throw IllegalArgumentException("Argument \"submission\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submission\" is missing and does not have an android:defaultValue")
            }
            val __assignmentDueDate : String?
            if (bundle.containsKey("assignmentDueDate")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, and the null check below turns either case into
                // IllegalArgumentException.
                __assignmentDueDate = bundle.getString("assignmentDueDate")
                if (__assignmentDueDate == null) {
                    throw IllegalArgumentException("Argument \"assignmentDueDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentDueDate\" is missing and does not have an android:defaultValue")
            }
            val __assignmentMaxPoints : String?
            if (bundle.containsKey("assignmentMaxPoints")) {
                __assignmentMaxPoints = bundle.getString("assignmentMaxPoints")
                if (__assignmentMaxPoints == null) {
                    throw IllegalArgumentException("Argument \"assignmentMaxPoints\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentMaxPoints\" is missing and does not have an android:defaultValue")
            }
            return SubmissionHistoryFragmentArgs(__submission, __assignmentDueDate, __assignmentMaxPoints)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): SubmissionHistoryFragmentArgs {
            // Unlike fromBundle, a missing key and a stored null give the same error here, and
            // SubmissionUI is not checked for Parcelable or Serializable.
            val __submission: SubmissionUI = savedStateHandle.get<SubmissionUI>("submission")
                ?: throw IllegalArgumentException("Required argument \"submission\" is missing or null")
            val __assignmentDueDate: String = savedStateHandle.get<String>("assignmentDueDate")
                ?: throw IllegalArgumentException("Required argument \"assignmentDueDate\" is missing or null")
            val __assignmentMaxPoints: String = savedStateHandle.get<String>("assignmentMaxPoints")
                ?: throw IllegalArgumentException("Required argument \"assignmentMaxPoints\" is missing or null")
            return SubmissionHistoryFragmentArgs(__submission, __assignmentDueDate, __assignmentMaxPoints)
        }
    }
}
