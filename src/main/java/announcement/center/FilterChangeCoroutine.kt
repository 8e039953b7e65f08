package announcement.center

import D3.n0_2
import app.binding.StudentNotesFragmentBinding
import app.messaging.ActivityFilter
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment

/**
 * The filter value itself is never read. Only the fact that it changed matters here.
 */
class FilterChangeCoroutine(
    val binding: StudentNotesFragmentBinding,
    val fragment: AnnouncementNotificationCenterFragment,
) : suspend (ActivityFilter) -> Unit {

    // Hands the binding to the adapter whenever the unread filter changes.
    override suspend fun invoke(filter: ActivityFilter) {
        fragment.adapter.q(n0_2(1, binding))
    }
}
