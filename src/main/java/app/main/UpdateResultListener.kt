package app.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.branelor.app.main.activity.MainActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import timber.log.Timber

/**
 * The result of MainActivity's app-update flow (the Play update dialog): a refused or failed update is
 * logged; an accepted one goes on downloading in the background, its install states followed through
 * [onStateUpdate].
 */
class UpdateResultListener(private val activity: MainActivity) : ActivityResultCallback<ActivityResult>,
    InstallStateUpdatedListener {

    /** The download's progress, handed to the activity's AppUpdateStateListener (progress bar, restart offer). */
    override fun onStateUpdate(state: InstallState) {
        activity.backCallback.handleUpdateState(state)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("Check Update: update accepted")
        } else {
            Timber.d("Check Update: update flow ended with result %d", result.resultCode)
        }
    }
}
