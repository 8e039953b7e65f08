/*
 * Runs the global balance collector only while the fragment is resumed.
 */
package app.behavior

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.RewardCountContainerBinding
import com.branelor.pbis.behavior.StudentOverviewFragment
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleLambda (
    private val fragment: StudentOverviewFragment,
    val binding: RewardCountContainerBinding
        ) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancels the collection whenever the fragment falls below RESUMED and restarts it on
        // resume, suspending until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectRewardsStateLambda(fragment, binding).invoke(this)
        }
    }
}
