/*
 * Collects authFlow and passes each value to a SubmitAssignmentFlowCollector built with kind 1,
 * suspending until collection ends or is cancelled.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.CoroutineScope

public class CollectSubmitState(
   private val fragment: SubmitAssignmentFragment
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      fragment.viewModel.authFlow.collect(SubmitAssignmentFlowCollector(fragment, 1))
   }
}
