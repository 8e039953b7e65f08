/*
 * Event payload for opening an announcement: its comma-joined ward names, first ward id and UI
 * source.
 */
package app.notificationcenter

import com.branelor.notification.center.ui.models.AnnouncementUI

internal data class ShowAnnouncementDTO(
    val announcementUI: AnnouncementUI,
    val wardsNames: String,
    val firstWardId: String,
    val uiSource: String
)
