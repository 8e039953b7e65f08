/*
 * Streams the pending-forms fragment's paged items into its adapter, keeping only pending forms;
 * collectLatest drops an unfinished submission when newer data arrives.
 */
package app.forms4

import androidx.paging.filter
import com.branelor.forms.ui.RoomsPendingFormsFragment
import kotlinx.coroutines.flow.collectLatest

class PendingFormsCollector(
    private val fragment: RoomsPendingFormsFragment,
) : suspend () -> Unit {
    override suspend operator fun invoke() = fragment.viewModel.value.pagedFlow.collectLatest {
        fragment.adapter.submitData(it.filter(PendingFormStatusFilter()))
    }
}
