/*
 * Maps each refresh state of the notes adapter onto the screen's views: a spinner while a first
 * load runs, the list plus the empty text when loading ends, and an error snackbar when the
 * refresh fails.
 */
package pbis.notes

import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the adapter's load states and shows/hides the loading, empty and error views.
 */
class NotesLoadStateCollector(
    private val fragment: StudentNotesFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collectLatest { loadState ->
            if (loadState.refresh is LoadState.Loading && fragment.adapter.snapshot().isEmpty()) {
                fragment.binding.tvNoNotesAdded.isVisible = false
                fragment.binding.rvStudentPbisNotes.isVisible = false
                fragment.binding.progressView.isVisible = true
            }
            if (loadState.refresh is LoadState.NotLoading) {
                fragment.binding.rvStudentPbisNotes.isVisible = true
                fragment.binding.progressView.isVisible = false
                fragment.binding.tvNoNotesAdded.isVisible = fragment.adapter.snapshot().isEmpty()
            }
            // On error the spinner and list visibility stay as they were; only the empty text and
            // a snackbar are shown.
            if (loadState.refresh is LoadState.Error) {
                fragment.binding.tvNoNotesAdded.isVisible = true
                fragment.binding.root.showStatusSnackbarWithDefaults(
                    fragment.getString(R.string.notes_error),
                    true
                )
            }
        }
    }
}
