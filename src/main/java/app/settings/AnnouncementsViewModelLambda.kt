/*
 * Supplies, by kind code, what a view model lookup needs from the fragment's host activity. Kind 0
 * gives its view model store, 1 its default creation extras and 2 its default factory. Any other
 * code returns the fragment itself.
 */
package app.settings

import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment

class AnnouncementsViewModelLambda(
    val fragment: AnnouncementsNotificationsFragment,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // requireActivity throws while the fragment is not attached, so every kind but the
                // last must be invoked while it is attached.
                val viewModelStore = fragment.requireActivity().viewModelStore
                return viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            2 -> {
                val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
            else -> return fragment
        }
    }
}
