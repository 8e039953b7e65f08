/*
 * Collects the view model's submitEnabled flow and passes each value to one
 * BrandingVisibilityCollector's onVisible, with collectLatest dropping work for a superseded
 * value.
 */
package app.forms.callbacks

import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import kotlinx.coroutines.flow.collectLatest

class BrandingStateCollector(
    private val fragment: FormV2DetailsFragment,
    private val binding: ListScreenBinding
) {

    suspend fun collect() {
        fragment.viewModel.submitEnabled.collectLatest(
            
            BrandingVisibilityCollector(binding)::onVisible
        )
    }
}
