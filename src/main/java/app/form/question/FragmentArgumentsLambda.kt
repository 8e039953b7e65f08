package app.form.question

import com.branelor.forms.ui.details.RoomsFormsDetailsFragment

// Type 0 supplies the fragment's arguments bundle, any other type the fragment itself
class FragmentArgumentsLambda(
    private val fragment: RoomsFormsDetailsFragment,
    private val type: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // Missing arguments fail here instead of returning null to the caller.
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
