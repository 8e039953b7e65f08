/*
 * Streams the completed-forms fragment's paged items into its adapter, keeping only completed
 * forms; collectLatest drops an unfinished submission when newer data arrives.
 */
package app.forms4

import androidx.paging.filter
import com.branelor.forms.ui.RoomsCompleteFormsFragment
import kotlinx.coroutines.flow.collectLatest

class CompleteFormsCollector(
    private val fragment: RoomsCompleteFormsFragment,
) : suspend () -> Unit {
    override suspend operator fun invoke() = fragment.viewModel.value.pagedFlow.collectLatest {
        fragment.adapter.submitData(it.filter(CompletedFormStatusFilter()))
    }
}
