package main

import com.branelor.app.main.activity.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * MainActivity's handling of the app-update information (kind 0): a flexible update that is available is
 * started through the activity's launcher, with the activity following its download; an update already
 * downloaded is offered for install again.
 */
class UpdateInfoCallback(private val activity: MainActivity, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val info = p1 as AppUpdateInfo
        val manager = activity.appUpdateManager
        // The activity's install-state listener (UpdateResultListener), which AppUpdateStateListener unregisters
        val listener: InstallStateUpdatedListener = activity.intentCallback
        when {
            info.installStatus() == InstallStatus.DOWNLOADED -> {
                manager.registerListener(listener)
                // The update was downloaded earlier: offer the restart again.
                activity.backCallback.handleUpdateState(object : InstallState() {
                    override fun installErrorCode() = 0
                    override fun installStatus() = InstallStatus.DOWNLOADED
                    override fun bytesDownloaded() = 0L
                    override fun totalBytesToDownload() = 0L
                    override fun packageName(): String = activity.packageName
                })
            }
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                Timber.d("Check Update: update available (%d)", info.availableVersionCode())
                manager.registerListener(listener)
                manager.startUpdateFlowForResult(
                    info,
                    activity.resultLauncher,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            }
            else -> Timber.d("Check Update: no update")
        }
        return Unit
    }
}
