package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the submit-assignment screen's flows. Kind 0: the view model's refresh signal (sent
 * after a turn-in) loads the assignment again, so the screen shows the new submission.
 */
class SubmitAssignmentFlowCollector(
    private val fragment: SubmitAssignmentFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.viewModel.reloadAssignment()
        }
    }
}
