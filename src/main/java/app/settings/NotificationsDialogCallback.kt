package app.settings

import androidx.core.content.edit
import com.branelor.media.settings.ui.NotificationsSettingsFragment

/**
 * What the notification settings' dialogs do when the user accepts ([kind]): 0 and 1, the "never miss updates"
 * dialog shown when notifications are off (the permission to ask for, or asked before and refused): the
 * notification permission is asked for (or the system's notification settings opened, PushNotificationPermission);
 * 2, the "configure settings" notice: it is marked seen so that it shows once.
 */
class NotificationsDialogCallback(
    private val fragment: NotificationsSettingsFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> fragment.permissionRequester.requestNotificationPermission(fragment.requireContext())
            else -> fragment.viewModel.prefs.edit { putBoolean("configure_settings_seen", true) }
        }
    }
}
