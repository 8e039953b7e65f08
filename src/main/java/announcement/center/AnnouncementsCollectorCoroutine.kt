package announcement.center

import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
import app.coroutine2.Z0_2

/**
 * Passes each emitted paging snapshot to the fragment's adapter unchanged.
 */
class AnnouncementsCollectorCoroutine(
    val fragment: AnnouncementNotificationCenterFragment,
) : suspend (Z0_2) -> Unit {

    override suspend fun invoke(pagingData: Z0_2) {
        fragment.adapter.w(pagingData)
    }
}
