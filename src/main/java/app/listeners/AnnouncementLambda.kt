/*
 * Supplies, by kind, one value from the hosting activity for activity-scoped view models: kind 0
 * returns the view model store, kind 1 the default creation extras and kind 2 the default factory.
 */
package app.listeners

import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment

class AnnouncementLambda(
    val fragment: AnnouncementDetailFragment,
    // selects which activity-scoped view model value is supplied
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

}
