package documents3

import com.branelor.materials.documents.ui.DocumentDetailsFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself.
class FragmentValueSupplier(
    private val fragment: DocumentDetailsFragment,
    private val mode: Int,
) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        // Null arguments fail here, when they are supplied, instead of later when they are read.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
