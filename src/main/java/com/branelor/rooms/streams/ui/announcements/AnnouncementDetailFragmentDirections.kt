package com.branelor.rooms.streams.ui.announcements

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

// Safe Args directions of AnnouncementDetailFragment (as the navigation plugin would generate them).
class AnnouncementDetailFragmentDirections private constructor() {

    data class ActionOpenFileDetails(
        val attachmentId: String,
        val announcementId: String,
        val source: String,
        val languageCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_open_file_details

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("attachmentId", attachmentId)
                putString("announcementId", announcementId)
                putString("source", source)
                putString("languageCode", languageCode)
            }
    }

    companion object {
        fun actionOpenFileDetails(attachmentId: String, announcementId: String, source: String, languageCode: String): NavDirections =
            ActionOpenFileDetails(attachmentId, announcementId, source, languageCode)
    }
}
