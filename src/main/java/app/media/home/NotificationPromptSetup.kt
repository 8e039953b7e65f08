/*
 * Configures the home screen's embedded notification prompt from whether notifications are allowed
 * at the OS level and from stored preference flags. It picks the primary or the fallback
 * PermissionEmbedded view, then either offers in-app notification personalization or sends the
 * user to the system notification settings. Preference writes in the click handlers decide whether
 * the primary view is skipped on the next run.
 */
package app.media.home

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.serialization.unwrap
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.home.ui.HomeFragment
import kotlinx.coroutines.flow.first
import timber.log.Timber

private suspend fun setupNotificationPrompt(
    mediaHomeFragment: HomeFragment,
    notificationsEnabledAtOsLevel: Boolean
) {
    // Both views come from the fragment's binding, which may be null, so either view can be
    // absent.
    var thermalPermissionView: PermissionEmbedded? =
        mediaHomeFragment.binding?.notificationPermission
    var fallbackView: PermissionEmbedded? =
        mediaHomeFragment.binding?.notificationPermissionFallback

    // The primary prompt is dropped once its preference flag is set; the fallback view is used instead
    if (
        (notificationsEnabledAtOsLevel && mediaHomeFragment.mediaViewModel.prefs.getBoolean("not_now_notifications"))
        || (!notificationsEnabledAtOsLevel && mediaHomeFragment.mediaViewModel.prefs.getBoolean(
            Manifest.permission.POST_NOTIFICATIONS
        ))
    ) {
        // The flag checked depends on the mode: not_now_notifications when notifications are
        // enabled, POST_NOTIFICATIONS when they are disabled.
        thermalPermissionView = null
    }
    // Falls back when the primary view was dropped or is missing; if both are null, nothing is
    // shown.
    val notificationPermissionView = thermalPermissionView ?: fallbackView

    if (notificationsEnabledAtOsLevel) {
        if (notificationPermissionView != null) {
            Timber.d("Notification ID Current: ${notificationPermissionView.id}")
            // Reads only the first emission of the notifications flow; if any notification is
            // already enabled, the prompt is left untouched.
            if (mediaHomeFragment.mediaViewModel.notificationRepository.observeNotifications()
                    .unwrap()
                    .first()
                    .any { it.isEnabled }
            ) {
                return
            }
            notificationPermissionView.apply {
                setTitleText(mediaHomeFragment.getString(R.string.personalize_notifications_title_text))
                setSubtitleText(mediaHomeFragment.getString(R.string.select_notifications_text))
                setAcceptButton(mediaHomeFragment.getString(R.string.personalize_notifications_text))
                setVisibility(View.VISIBLE)
                mediaHomeFragment.mediaViewModel.prefs.putBoolean("not_now_notifications", false)
                if (!mediaHomeFragment.mediaViewModel.prefs.getBoolean("not_now_notifications")) {
                    setLargeDrawable(
                        ContextCompat.getDrawable(
                            mediaHomeFragment.requireContext(),
                            R.drawable.pick_notifications
                        )
                    )
                }

                // Accepting clears the skip flag so the primary view is chosen next time, then
                // navigates to the personalization screen.
                setOnAcceptClickListener {
                    mediaHomeFragment.mediaViewModel.prefs.putBoolean(
                        "not_now_notifications",
                        false
                    )
                    mediaHomeFragment.findNavController()
                        .navigate(
                            HomeFragmentDirections.actionHomeFragmentToPersonalizeContentFragment()
                        )
                }
                // Declining sets the skip flag, so the next run uses the fallback view, and hides
                // this view at once.
                setOnCancelClickListener {
                    mediaHomeFragment.mediaViewModel.prefs.putBoolean(
                        "not_now_notifications",
                        true
                    )
                    it.setVisibility(View.GONE)
                }
            }
        }
    } else {
        // With notifications disabled, this branch resets the POST_NOTIFICATIONS flag to false on
        // each run, so the primary view is not skipped because of it.
        notificationPermissionView?.apply {
            mediaHomeFragment.mediaViewModel.prefs.putBoolean(
                Manifest.permission.POST_NOTIFICATIONS,
                false
            )

            // Hidden in wider layouts: a column count of 3 gives GONE, while 2 gives VISIBLE.
            val visibility =
                if (mediaHomeFragment.mediaViewModel.columnCount > 2) View.GONE else View.VISIBLE
            setVisibility(visibility)
            setOnAcceptClickListener { view ->
                (view as PermissionEmbedded).setVisibility(View.GONE)
                // Opens this app's notification settings page, identified by the package name
                // extra, after hiding the prompt.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    mediaHomeFragment.requireContext().packageName
                )
                mediaHomeFragment.startActivity(intent)
            }
            setOnCancelClickListener {
                it.setVisibility(View.GONE)
            }
        }
    }
}
