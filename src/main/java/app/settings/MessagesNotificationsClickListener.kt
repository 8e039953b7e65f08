/*
 * Handles clicks on the messages notifications screen, with kind choosing the action. 0 navigates
 * up; any other value logs the switch's state to analytics and saves it as the messages e-mail
 * preference. The switch is the binding's primaryView read as a CompoundButton, so a missing
 * binding or another view type counts as off.
 */
package app.settings

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.notifications.NotificationAnalyticsData
import app.analytics.notifications.NotificationAnalyticsTypes
import app.core.extensions.orFalse
import com.branelor.media.settings.ui.MessagesNotificationsFragment
import kotlinx.coroutines.launch

class MessagesNotificationsClickListener(
    private val fragment: MessagesNotificationsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                with(fragment.messagesViewModel.analytics) {
                    logEvent(
                        NotificationAnalyticsData(
                            NotificationAnalyticsTypes.contentTypes[1],
                            NotificationAnalyticsTypes.notificationTypes[2]
                        ),
                        if ((fragment.binding?.primaryView as? android.widget.CompoundButton)?.isChecked.orFalse())
                            "notification_preference_turned_on"
                        else "notification_preference_turned_off"
                    )
                }
                fragment.messagesViewModel.run {
                    // The save runs in the messages view model's scope, so it goes on after
                    // onClick returns; isChecked is read again here.
                    viewModelScope.launch {
                        SaveMessagesEmailPreference(this@run, (fragment.binding?.primaryView as? android.widget.CompoundButton)?.isChecked.orFalse()).save()
                    }
                }
            }
        }
    }
}
