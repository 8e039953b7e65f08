/*
 * Writes the student's global point balance into the reward count view each time the view model's
 * page state changes.
 */
package app.behavior

import app.binding.views.RewardCountContainerBinding
import com.branelor.pbis.behavior.StudentOverviewFragment
import kotlinx.coroutines.CoroutineScope

// Coroutine to handle rewards state updates

// Update the rewards count
class CollectRewardsStateLambda (
    private val fragment: StudentOverviewFragment,
    val binding: RewardCountContainerBinding
        ) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pagesState.collect {
            // The cast needs a BehaviorViewState; with no student the count becomes an empty
            // string.
            binding.count.text = (it as BehaviorViewState).student?.globalBalance?.toString() ?: ""
        }
    }

}
