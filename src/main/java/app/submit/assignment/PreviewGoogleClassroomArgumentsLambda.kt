package app.submit.assignment

import com.branelor.submit.assignment.PreviewGoogleClassroomFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself
class PreviewGoogleClassroomArgumentsLambda(
    val fragment: PreviewGoogleClassroomFragment,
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
