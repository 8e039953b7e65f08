/*
 * Runs the pending-forms observer only while the fragment is at least STARTED: it is cancelled on
 * stop and restarted on each start, and invoke suspends until the lifecycle is destroyed.
 */
package app.forms4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.formsbinding.PendingFormsBinding
import com.branelor.forms.ui.RoomsPendingFormsFragment

class PendingFormsStarterCoroutine(
    private val fragment: RoomsPendingFormsFragment,
    private val binding: PendingFormsBinding,
) : suspend () -> Unit {
    override suspend operator fun invoke() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PendingFormsObserverCoroutine(fragment = fragment, binding = binding)()
    }
}
