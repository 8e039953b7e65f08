package announcement.center

import app.notificationcenter.ShowAnnouncementDTO
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment

internal class OpenAnnouncementCoroutine(
    val fragment: AnnouncementNotificationCenterFragment,
) : suspend (ShowAnnouncementDTO?) -> Unit {

    override suspend fun invoke(record: ShowAnnouncementDTO?) {
        // A null record opens nothing and leaves the selection untouched.
        if (record == null) {
            return
        }

        fragment.viewModel.selectedAnnouncement.m(null)

        val parentFragmentManager = fragment.parentFragmentManager
        val id = record.announcement.id
        var source = "notification_center"
        val arguments = fragment.arguments
        if (arguments != null) {
            // Source falls back to notification_center when there are no arguments or the stored
            // value is null.
            val stringExtra = arguments.getString("ui_source", "notification_center")
            if (stringExtra != null) {
                source = stringExtra
            }
        }

        val studentName = record.studentName
        val announcementDetailFragment = AnnouncementDetailFragment()
        announcementDetailFragment.announcementId = id
        announcementDetailFragment.studentName = studentName
        announcementDetailFragment.groupId = record.groupId
        // The list fragment receives the dialog's dismiss callback.
        announcementDetailFragment.dismissListener = fragment
        announcementDetailFragment.uiSource = source
        // The class's simple name is the fragment tag.
        announcementDetailFragment.show(parentFragmentManager, AnnouncementDetailFragment::class.simpleName)
    }
}
