package app.forms.callbacks

import android.os.Bundle
import com.branelor.media.sytalix.details.FormV2DetailsFragment

// Variant 0 supplies the fragment's arguments; any other variant supplies the fragment itself.
class FragmentArgumentsLambda(
    private val fragment: FormV2DetailsFragment,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (variant) {
            0 -> {
                val bundle: Bundle? = fragment.arguments
                // A fragment without arguments fails here instead of handing null to the caller.
                bundle ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
}
