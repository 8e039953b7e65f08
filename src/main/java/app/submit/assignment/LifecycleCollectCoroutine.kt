/*
 * Runs collectMessages each time the fragment reaches STARTED, and cancels it whenever the
 * fragment drops below STARTED.
 */
package app.submit.assignment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun lifecycleCollect(
    fragment: ViewAssignmentFragment,
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMessages(fragment)
    }
}
