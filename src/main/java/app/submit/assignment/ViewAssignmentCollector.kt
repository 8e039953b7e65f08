/*
 * Runs collectSubmission each time the fragment reaches STARTED and cancels it when the lifecycle
 * drops below that state. It suspends until the lifecycle is destroyed.
 */
package app.submit.assignment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.submit.assignment.ViewAssignmentFragment

internal suspend inline fun collectViewAssignment(fragment: ViewAssignmentFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSubmission(fragment)
    }
}
