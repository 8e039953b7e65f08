/*
 * Requests notification permission for an activity or fragment and reports the outcome through two
 * callbacks. When OneSignal is initialized it uses NotificationPermissionRequest and keeps a
 * permission observer registered between onStart and onStop. Otherwise it uses the runtime
 * permission on Android 13 and later, or the app's notification settings screen below that. Both
 * launchers are registered in the constructor, so the object must be built before its host is
 * STARTED. It must also be added as a lifecycle observer, since onStart supplies the scope the
 * OneSignal path needs.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.branelor.core.ui.PushNotificationPermissionOneSignalPushNotificationObserverClosure
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationPermission(
    activityResultCaller: ActivityResultCaller,
    val permissionCallback: (Boolean) -> Unit,
    private val settingsCallback: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    /**
     * This is set only between onStart and onStop. While it is null, the OneSignal request in
     * requestNotificationPermission does nothing.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    private val permissionLauncher = activityResultCaller.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionCallback(isGranted)
    }

    /**
     * The settings screen returns no useful result, so on return the callback gets whether
     * notifications are now enabled, as NotificationManagerCompat reports it.
     */
    private val settingsLauncher = activityResultCaller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        settingsCallback(
            NotificationManagerCompat.from(activityResultCaller as Context).areNotificationsEnabled()
        )
    }

    private val permissionObserver = PushNotificationPermissionOneSignalPushNotificationObserverClosure(this)

    fun requestNotificationPermission(context: Context) {
        if (OneSignal.isInitialized) {
            // The Boolean OneSignal returns is not used, and neither callback is called on this
            // path.
            lifecycleScope?.launch(Dispatchers.IO) {
                NotificationPermissionRequest()
            }
        } else {
            val androidVersion = Build.VERSION.SDK_INT
            // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so the only route is
            // the app's notification settings. If notifications are already on, nothing is
            // launched and no callback fires.
            if (androidVersion < Build.VERSION_CODES.TIRAMISU) {
                val notificationManager = NotificationManagerCompat.from(context)
                if (!notificationManager.areNotificationsEnabled()) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                    settingsLauncher.launch(intent)
                }
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The app went back to sign-in (MainActivity's login destination): the notifications shown for the account that
     * signed out are cleared, through OneSignal when it runs (as [requestNotificationPermission] asks it), else
     * from the system tray.
     */
    fun reset(context: Context) {
        if (OneSignal.isInitialized) {
            OneSignal.Notifications.clearAllNotifications()
        } else {
            NotificationManagerCompat.from(context).cancelAll()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleScope = owner.lifecycleScope
        if (OneSignal.isInitialized) {
            OneSignal.Notifications.addPermissionObserver(permissionObserver)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        lifecycleScope = null
        if (OneSignal.isInitialized) {
            OneSignal.Notifications.removePermissionObserver(permissionObserver)
        }
    }
}
