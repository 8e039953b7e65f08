/*
 * Collects the view model's pagedForms and passes each value to RoomsFormsFlowLambda.
 * collectLatest cancels the previous submitData when a new PagingData arrives, and the cast to
 * PagingData is unchecked.
 */
package app.forms4

import com.branelor.forms.ui.RoomsFormsFragment
import kotlinx.coroutines.flow.collectLatest

class RoomsFormsStateLambda(private val fragment: RoomsFormsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.pagedForms.collectLatest { value ->
            @Suppress("UNCHECKED_CAST") RoomsFormsFlowLambda(fragment).invoke(value as androidx.paging.PagingData<com.branelor.forms.ui.models.FormItemUI>)
        }
    }
}
