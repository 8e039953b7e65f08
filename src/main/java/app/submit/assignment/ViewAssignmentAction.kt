/*
 * Navigation request for the viewAssignment action. Each read of arguments builds a new Bundle
 * holding assignmentId under the key that ViewAssignmentFragmentArgs reads.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ViewAssignmentAction(
    val assignmentId: String
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("assignmentId", this.assignmentId)
            return result
        }
    override val actionId: Int = R.id.viewAssignment

    override fun toString(): String = "ViewAssignment(assignmentId=$assignmentId)"
}
