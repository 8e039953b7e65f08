package app.staff

import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

/** Collects staff pagination data flow and submits data to the list adapter. */
internal class StaffPagingCollector(private val fragment: StaffFragment) {

    suspend operator fun invoke() {
        // submitData suspends while a generation is active; collectLatest cancels it when newer
        // paging data arrives.
        fragment.viewModel.uiState.collectLatest { pagingData ->
            fragment.adapter.submitData(pagingData as androidx.paging.PagingData<com.branelor.media.staff.ui.model.StaffMemberUI>)
        }
    }
}
