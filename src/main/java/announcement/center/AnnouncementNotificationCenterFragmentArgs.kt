/*
 * Reads the announcement screen's two optional string arguments, announcementId and uiSource, into
 * one value object, either from a navigation Bundle or from a SavedStateHandle.
 */
package announcement.center

import android.os.Bundle
import androidx.navigation.NavArgs

data class AnnouncementNotificationCenterFragmentArgs(
    val announcementId: String?,
    val uiSource: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnnouncementNotificationCenterFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel its
            // contents.
            bundle.setClassLoader(AnnouncementNotificationCenterFragmentArgs::class.java.getClassLoader())
            // A missing key yields null instead of failing, so either argument may be left out;
            // uiSource is read the same way.
            val announcementId = if (bundle.containsKey("announcementId")) {
                bundle.getString("announcementId")
            } else {
                null
            }

            val uiSource = if (bundle.containsKey("uiSource")) {
                bundle.getString("uiSource")
            } else {
                null
            }

            return AnnouncementNotificationCenterFragmentArgs(announcementId, uiSource)
        }

        /** The arguments as a view model's saved state handle holds them (Navigation's generated form). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): AnnouncementNotificationCenterFragmentArgs =
            AnnouncementNotificationCenterFragmentArgs(
                announcementId = if (savedStateHandle.contains("announcementId")) savedStateHandle.get<String>("announcementId") else null,
                uiSource = if (savedStateHandle.contains("uiSource")) savedStateHandle.get<String>("uiSource") else null
            )
    }
}
