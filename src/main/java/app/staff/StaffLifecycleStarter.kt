/*
 * Runs StaffJobLauncher's collection each time the fragment reaches STARTED; repeatOnLifecycle
 * cancels it below STARTED and restarts it on the next start.
 */
package app.staff

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.staff.ui.StaffFragment

class StaffLifecycleStarter(private val fragment: StaffFragment) {

    suspend fun start() {
        with(fragment) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                StaffJobLauncher(fragment).launch()
            }
        }
    }

}
