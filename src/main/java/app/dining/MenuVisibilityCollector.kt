/*
 * Copies the view model's locale into the binding's locale variable; since localeFlow emits one
 * value and completes, collect returns after a single assignment.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding
import kotlinx.coroutines.CoroutineScope

class MenuVisibilityCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.diningViewModel.localeFlow.collect { locale ->
            binding.locale = locale
        }
    }
}
