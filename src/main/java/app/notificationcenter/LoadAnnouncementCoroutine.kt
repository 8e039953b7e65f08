package app.notificationcenter

import app.coroutines.Success
import app.messaging.Announcement

/** The announcement a notification opened the center with (its id in the screen's arguments): shown once loaded. */
internal suspend fun NotificationCenterViewModel.loadAnnouncement(announcementId: String) {
    val response = getNotificationCenterAnnouncementById(announcementId)
    if (response is Success) {
        showAnnouncement(mapper.toAnnouncementUI(response.result as Announcement), announcementArguments.uiSource ?: "notification_center")
    }
}
