/*
 * Passes each list emitted by the view model's history flow to the fragment's adapter, suspending
 * until collection ends or is cancelled.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmissionHistoryFragment
import kotlinx.coroutines.flow.collectLatest

class SubmissionHistoryObserver(private val f: SubmissionHistoryFragment) {
    suspend fun observe() {
        f.viewModel.history.collectLatest { submissions ->
            f.adapter.submitList(submissions)
        }
    }
}
