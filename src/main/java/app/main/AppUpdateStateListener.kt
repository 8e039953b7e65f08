/*
 * Reflects Play Core install states in the main activity's UI. While the update downloads, the
 * progressUpdate bar tracks the bytes received; once it is downloaded, the bar is hidden and an
 * indefinite Snackbar offers a restart action. Every other status just hides the bar.
 */
package app.main

import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateStateListener(private val activity: MainActivity) {

    fun handleUpdateState(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> with(activity) {
                // Indefinite length keeps the prompt up until it is dismissed or its action is
                // tapped; the !! throws if the layout has no main_activity_view.
                val bar = Snackbar.make(
                    findViewById<View>(R.id.main_activity_view)!!,
                    resources.getText(R.string.update_downloaded_success),
                    Snackbar.LENGTH_INDEFINITE
                )
                // Detaches intentCallback from the update manager, so no further install states
                // reach it once the download is done.
                appUpdateManager.unregisterListener(intentCallback)
                with(bar) {
                    setAction(
                        context.getText(R.string.restart_app),
                        UpdateClickListener(activity, 0)
                    )
                    this.setActionTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorSuccess
                        )
                    )
                    show()
                }
                binding.progressUpdate.visibility = View.GONE
            }

            InstallStatus.DOWNLOADING -> with(activity) {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                // Both byte counts are narrowed to Int for the bar. For example, 3,000,000 of
                // 12,000,000 bytes fills a quarter of it.
                binding.progressUpdate.max = totalBytesToDownload.toInt()
                binding.progressUpdate.progress = bytesDownloaded.toInt()
                binding.progressUpdate.visibility = View.VISIBLE
            }

            else -> with(activity) {
                binding.progressUpdate.visibility = View.GONE
            }
        }
    }
}
