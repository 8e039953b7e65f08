/*
 * Returns, by index, the host activity's view model store (0), creation extras (1) or factory (2);
 * any other index returns the fragment itself.
 */
package app.livefeed

import com.branelor.media.livefeed.ui.LiveFeedFragment

class FragmentActivityAccessor(
    private val fragment: LiveFeedFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // requireActivity throws IllegalStateException while the fragment is detached.
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
