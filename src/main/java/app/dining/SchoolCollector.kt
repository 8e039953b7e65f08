/*
 * For each school that the view model's currentSchool emits, runs a new FilterCollector with the
 * binding and fragment; collectLatest cancels a still-running block when another school arrives.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SchoolCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.diningViewModel.currentSchool.collectLatest { school ->
            FilterCollector(binding, fragment).invoke(school)
        }
    }
}
