/*
 * A no-argument callback whose kind picks one fragment action: 0 clears the selected filter, 1
 * sets the notifications source to the top header, and any other value requests notification
 * permission.
 */
package app.valsalin.ui

import app.ui.NewsSection
import app.ui.NotificationsViewModel
import com.branelor.media.combined.feed.ui.ValsaLinFragment

class FeedActionCallback(private val fragment: ValsaLinFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.setSelectedFilter(null)
            1 -> (fragment.sharedViewModel.value as NotificationsViewModel).setSource(NewsSection.TOP_HEADER)
            else -> fragment.notificationPermission.requestNotificationPermission(fragment.requireContext())
        }
    }
}
