/*
 * Collects the fragment adapter's load-state flow with collectLatest. Each state goes to a
 * CompleteFormsVisibilityCoroutine built from the view model and the fragment.
 */
package app.forms4

import app.binding.PendingFormsBinding
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import kotlinx.coroutines.flow.collectLatest

class CompleteFormsFlowLambda(
    private val fragment: RoomsCompleteFormsFragment,
    private val viewModel: PendingFormsBinding
) {
    suspend operator fun invoke() {
        fragment.adapter.loadStateFlow.collectLatest(CompleteFormsVisibilityCoroutine(null, viewModel, fragment))
    }
}
