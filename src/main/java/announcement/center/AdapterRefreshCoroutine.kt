package announcement.center

import app.chat.model2.ClassesUiState
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment

class AdapterRefreshCoroutine(
    val fragment: AnnouncementNotificationCenterFragment,
) : suspend (ClassesUiState) -> Unit {

    override suspend fun invoke(state: ClassesUiState) {
        // Content must be an Int or null. Null skips the refresh, and any other type throws on the
        // cast.
        if ((state.content() as Int?) != null) {
            fragment.adapter.refresh()
        }
    }
}
