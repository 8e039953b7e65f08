package bootstrap

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The last step of the app's start: the notification channel that push notifications are shown on. */
object AppBootstrap {
    const val DEFAULT_CHANNEL_ID = "Default"

    @JvmStatic
    fun start(application: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(DEFAULT_CHANNEL_ID, "Primary channel", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
