/*
 * Collects the view model's back-navigation flow, handing each value to a DocumentsEventsCollector
 * created once per run call; collectLatest drops unfinished handling when a newer value arrives.
 */
package documents3

import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.flow.collectLatest

class EventsObserver(
    private val fragment: DocumentsFragment,
) {
    suspend fun run() {
        fragment.documentsViewModel.backNavigationOut.collectLatest(
            DocumentsEventsCollector(
                fragment
            )::emit
        )
    }
}
