/*
 * Handles clicks on the notifications settings screen. Each control gets its own listener
 * instance, and the action code decides the outcome. Most codes hand navigation directions to the
 * fragment's view model. Code 1 first checks whether the app may post notifications, then either
 * asks for the permission or opens the notification groups dialog in the fragment's lifecycle
 * scope.
 */
package app.settings

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import kotlinx.coroutines.launch

internal class NotificationsClickHandler(
    val fragment: NotificationsSettingsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 3 are matched exactly, and any other value, negative included, opens the
        // announcements settings.
        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                val notificationManager = NotificationManagerCompat.from(fragment.requireContext())
                if (!notificationManager.areNotificationsEnabled()) {
                    val permissionsManager = fragment.settingsHelper
                    // Both callbacks show the same allow-notifications dialog. They differ only in
                    // the action code, 0 or 1, that they pass on to NotificationsDialogCallback.
                    permissionsManager.requestPermissionIfNeeded(
                        fragment,
                        "android.permission.POST_NOTIFICATIONS",
                        NotificationsSettingsCallback(fragment, 0),
                        {},
                        NotificationsSettingsCallback(fragment, 1)
                    )
                } else {
                    fragment.lifecycleScope.launch(
                        block = { fragment.notificationGroupsDialogCoroutine() }
                    )
                }
            }

            2 -> {
                fragment.viewModel.navigate(NotificationsToTimezoneDirections(fragment.viewModel.timeZone.value as String))
            }

            3 -> {
                fragment.viewModel.navigate(
                    ActionOnlyNavDirections(R.id.action_notificationsFragment_to_messagesNotificationsFragment)
                )
            }

            else -> {
                fragment.viewModel.navigate(
                    ActionOnlyNavDirections(R.id.action_notificationsFragment_to_announcementsNotificationsFragment)
                )
            }
        }
    }
}
