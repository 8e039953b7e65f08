package app.rooms.streams

import android.content.Context
import app.ui.PushNotificationPermission
import com.branelor.rooms.streams.ui.StreamsFragment

/** The stream screen's notification permission request, under the name its retry action uses. */
internal val StreamsFragment.backCallback: PushNotificationPermission get() = notificationPermission

/** Asks for the notification permission (or opens the app's notification settings before Android 13). */
internal fun PushNotificationPermission.show(context: Context) = requestNotificationPermission(context)
