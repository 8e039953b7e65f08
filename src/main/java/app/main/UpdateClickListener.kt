package app.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.branelor.app.main.activity.MainActivity

/**
 * MainActivity's click listeners (the release build merged them; [kind] says which): 0 the "restart app" action
 * of the update-downloaded snackbar, which installs the downloaded update; 1 the settings-override button,
 * which opens the app's system settings.
 */
class UpdateClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.appUpdateManager.completeUpdate()
            else -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
