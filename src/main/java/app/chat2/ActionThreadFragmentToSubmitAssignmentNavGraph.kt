/*
 * Navigation action from the thread screen into the submit-assignment graph, passing the
 * assignment id as the "assignmentId" string argument.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

data class ActionThreadFragmentToSubmitAssignmentNavGraph(val assignmentId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_threadFragment_to_submit_assignment_nav_graph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("assignmentId", this.assignmentId)
            return result
        }
}
