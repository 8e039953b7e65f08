package announcement.center

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.notificationcenter.NotificationCenterViewModel
import app.notificationcenter.ShowAnnouncementDTO
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import kotlinx.coroutines.flow.MutableStateFlow

// Members the notification centre's announcement helpers call in other forms than their classes declare them.

/** The announcement to open (the view model's announcementEvents); set back to null once it is opened. */
internal val NotificationCenterViewModel.selectedAnnouncement: MutableStateFlow<ShowAnnouncementDTO?> get() = announcementEvents

/** MutableStateFlow's value setter under its short name. */
internal fun <T> MutableStateFlow<T>.m(value: T) {
    this.value = value
}

/** The announcement, the wards' names it is for and the first ward's id (the detail's group), as the helpers read them. */
internal val ShowAnnouncementDTO.announcement get() = announcementUI
internal val ShowAnnouncementDTO.studentName: String get() = wardsNames
internal val ShowAnnouncementDTO.groupId: String get() = firstWardId

/** Where the announcement detail was opened from (its source). */
internal var AnnouncementDetailFragment.uiSource: String
    get() = source
    set(value) {
        source = value
    }

/** PagingDataAdapter.submitData under its short name. */
@Suppress("UNCHECKED_CAST")
internal suspend fun PagingDataAdapter<*, *>.w(data: PagingData<*>) =
    (this as PagingDataAdapter<Any, *>).submitData(data as PagingData<Any>)
