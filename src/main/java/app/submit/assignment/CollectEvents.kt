/*
 * Collects refreshFlowView and passes each value to a SubmitAssignmentFlowCollector built with
 * kind 0, suspending until collection ends or is cancelled.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.CoroutineScope

public class CollectEvents(
   private val fragment: SubmitAssignmentFragment
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      fragment.viewModel.refreshFlowView.collect(SubmitAssignmentFlowCollector(fragment, 0))
   }
}
