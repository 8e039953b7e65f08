package app.rooms.streams

import com.branelor.rooms.streams.ui.StreamsFragment

// Supplies the activity's view model store, creation extras or factory, or the fragment itself
class FragmentViewModelAccessor(
    private val fragment: StreamsFragment,
    private val kind: Int
) : () -> Any {
    /**
     * Kinds 0 to 2 call requireActivity, which throws when the fragment is detached; any other
     * kind returns the fragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
