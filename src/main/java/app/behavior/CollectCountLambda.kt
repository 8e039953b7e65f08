/*
 * Keeps the reward count text in step with the view model's class filter flag, redrawing it
 * through UpdateCountLambda for each value.
 */
package app.behavior

import app.binding.views.RewardCountContainerBinding
import com.branelor.pbis.behavior.StudentOverviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Coroutine to handle flag changes
class CollectCountLambda(
    private val fragment: StudentOverviewFragment,
    val binding: RewardCountContainerBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flag flow is collected.
        fragment.viewModel.flagStateFlow
            .collectLatest { filterByClass ->
                UpdateCountLambda(fragment, binding).invoke(filterByClass)
            }
    }
}
