/*
 * Returns the host activity's view model store, creation extras or provider factory, chosen by
 * kind 0, 1 or 2.
 */
package app.valsalin.ui

import com.branelor.media.combined.feed.ui.ValsaLinFragment

class FragmentViewModelLambda(
    private val fragment: ValsaLinFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Any other kind yields the fragment itself.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
