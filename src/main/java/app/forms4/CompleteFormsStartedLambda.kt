/*
 * Runs CompleteFormsStateLambda inside repeatOnLifecycle(STARTED). Its work restarts each time the
 * fragment reaches STARTED and is cancelled when the fragment drops below that state.
 */
package app.forms4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.PendingFormsBinding
import com.branelor.forms.ui.RoomsCompleteFormsFragment

class CompleteFormsStartedLambda(
    private val fragment: RoomsCompleteFormsFragment,
    private val viewModel: PendingFormsBinding
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CompleteFormsStateLambda(viewModel, fragment).invoke()
        }
    }
}
