/*
 * Starts CollectSubmitState each time the fragment reaches STARTED and cancels it when the
 * fragment drops below STARTED, so authFlow is collected only while the fragment is started.
 */
package app.submit.assignment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.CoroutineScope

public class CollectWhileStartedUi(
   private val fragment: SubmitAssignmentFragment
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      fragment.repeatOnLifecycle(Lifecycle.State.STARTED, CollectSubmitState(fragment))
   }
}
