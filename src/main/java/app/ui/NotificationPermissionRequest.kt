/*
 * Asks OneSignal for notification permission, passing true, and returns its answer.
 */
package app.ui

import com.onesignal.OneSignal

internal suspend fun NotificationPermissionRequest(): Boolean {
    return OneSignal.Notifications.requestPermission(true)
}
