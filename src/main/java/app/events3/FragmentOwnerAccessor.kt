/*
 * Lambda that returns one activity-scoped view-model dependency, picked by index.
 */
package app.events3

import com.branelor.media.events.ui.EventsFragment

class FragmentOwnerAccessor(private val fragment: EventsFragment, private val index: Int): () -> Any? {
    public operator override fun invoke(): Any? {
        // Indexes 0 to 2 call requireActivity, which throws if the fragment is detached; any other
        // index returns the fragment itself.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
