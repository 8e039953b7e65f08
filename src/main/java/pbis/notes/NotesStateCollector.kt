/*
 * Feeds each new paging data from the view model into the adapter and, once the adapter reports
 * its pages updated, stops the refresh indicator and sets the list and icon visibility from the
 * loaded items.
 */
package pbis.notes

import androidx.core.view.isVisible
import app.extensions.orFalse
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Collects viewModel.pagedNotes, submits each page set to the adapter and updates
 * the refresh indicator, the list visibility and the icon visibility.
 */
class NotesStateCollector(
    private val fragment: StudentNotesFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pagedNotes.collectLatest { pagingData ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                fragment.adapter.onPagesUpdatedFlow.first()
                fragment.binding.emptyStateText.isRefreshing = false
                fragment.binding.rvStudentPbisNotes.isVisible = fragment.adapter.snapshot().isNotEmpty()
                val firstNote = fragment.adapter.snapshot().firstOrNull()
                fragment.binding.iconView.isVisible = firstNote?.showIcon.orFalse()
            }
            fragment.adapter.submitData(pagingData)
        }
    }
}
