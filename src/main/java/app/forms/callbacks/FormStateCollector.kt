/*
 * Collects the view model's submitting flow and passes each value to a ProgressVisibilityUpdater,
 * built from the binding and a null second argument, cast to a suspending Boolean consumer.
 */
package app.forms.callbacks

import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import kotlinx.coroutines.flow.collectLatest

class FormStateCollector(
    private val fragment: FormV2DetailsFragment,
    private val binding: ListScreenBinding
) {

    suspend fun collect() {
        fragment.viewModel.submitting.collectLatest(
            
            ProgressVisibilityUpdater(binding, null) as suspend (Boolean) -> Unit
        )
    }
}
