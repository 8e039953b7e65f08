/*
 * Shows an error snackbar over the notes screen each time the view model emits a reply failure
 * event; every other event is ignored.
 */
package pbis.notes

import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chippewahillsmi.R
import com.branelor.pbis.behavior.ui.StudentNotesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects viewModel.eventChannel and shows the failure snackbar.
 */
class NotesFlowCollector(
    private val fragment: StudentNotesFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A shared flow never completes, so this suspends until the caller's coroutine is
        // cancelled.
        fragment.viewModel.eventChannel.collectLatest { event ->
            if (event is NotesEvent.NotesFailedEvent) {
                fragment.binding.root.showStatusSnackbarWithDefaults(
                    fragment.getString(R.string.reply_to_note_error),
                    true
                )
            }
        }
    }
}
