/*
 * A zero-argument function whose fixed index picks what it returns: the host activity's view model
 * store (0), default creation extras (1), default factory (2), or the fragment itself for any
 * other index.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentsFragment

class ActivityOwnerLookup(private val fragment: DocumentsFragment, private val index: Int): Function0<Any> {
    override fun invoke(): Any = when(index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
