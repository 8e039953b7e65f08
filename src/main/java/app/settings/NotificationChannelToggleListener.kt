/*
 * Turns a notification channel switch flip into an analytics event and a saved channel preference.
 * Each flip first logs an on or off event keyed by the first content type and a channel-specific
 * notification type. It then passes the new checked state, the channel and the announcements view
 * model to updateChannelPreference.
 */
package app.settings

import android.widget.CompoundButton
import app.model2.NotificationChannel2
import app.notificationprefs.NotificationPreferenceKey
import app.notificationprefs.NotificationTypes
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment

class NotificationChannelToggleListener(
    val fragment: AnnouncementsNotificationsFragment,
    val channel: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        // 0 is the e-mail switch, anything else the SMS switch
        when (channel) {
            0 -> {
                // The e-mail switch uses notification type index 2 and the SMS switch index 1. The
                // event name depends only on checked, so turning a switch on logs
                // notification_preference_turned_on.
                fragment.announcementsViewModel.analytics.trackEvent(
                    NotificationPreferenceKey(
                        NotificationTypes.contentTypes[0],
                        NotificationTypes.notificationTypes[2]
                    ),
                    if (checked) "notification_preference_turned_on" else "notification_preference_turned_off"
                )
                // This runs after the event is logged, so the event is already recorded if the
                // update throws.
                fragment.preferencesViewModel
                    .updateChannelPreference(
                        checked,
                        NotificationChannel2.EMAIL,
                        fragment.announcementsViewModel
                    )
            }

            else -> {
                fragment.announcementsViewModel.analytics.trackEvent(
                    NotificationPreferenceKey(
                        NotificationTypes.contentTypes[0],
                        NotificationTypes.notificationTypes[1]
                    ),
                    if (checked) "notification_preference_turned_on" else "notification_preference_turned_off"
                )
                fragment.preferencesViewModel
                    .updateChannelPreference(
                        checked,
                        NotificationChannel2.SMS,
                        fragment.announcementsViewModel
                    )
            }
        }
    }
}
