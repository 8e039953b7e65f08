package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself
class ViewAssignmentArgumentsLambda(
    val fragment: ViewAssignmentFragment,
    val mode: Int
) : Function0<Any> {
    /**
     * Mode 0 throws IllegalStateException when the fragment has no arguments bundle.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
            else -> fragment
        }
    }
}
