package app.dining

import com.branelor.media.dining.ui.DiningFragment

// Supplies the activity-scoped view model store, creation extras and factory, selected by index
open class DiningViewModelLookup(
    private val fragment: DiningFragment,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // An index outside 0 to 2 returns the fragment itself. requireActivity throws when the
        // fragment is not attached.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
