/*
 * Navigation directions for the viewSubmissionHistory action. It packs a SubmissionUI and two
 * strings into a Bundle under the keys that SubmissionHistoryFragmentArgs.fromBundle reads back,
 * and builds a new Bundle on each read of arguments.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class ViewSubmissionHistoryAction(
    val submission: SubmissionUI,
    val assignmentDueDate: String,
    val assignmentMaxPoints: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.viewSubmissionHistory

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The storage method follows the declared SubmissionUI class, trying Parcelable first
            // and then Serializable; a class with neither throws on every read of arguments,
            // before the two strings are added.
            if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putParcelable("submission", this.submission as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putSerializable("submission", this.submission as Serializable)
            } else {
                throw UnsupportedOperationException(SubmissionUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("assignmentDueDate", this.assignmentDueDate)
            result.putString("assignmentMaxPoints", this.assignmentMaxPoints)
            return result
        }

    override fun toString(): String =
        "ViewSubmissionHistory(submission=$submission, assignmentDueDate=$assignmentDueDate, assignmentMaxPoints=$assignmentMaxPoints)"
}
