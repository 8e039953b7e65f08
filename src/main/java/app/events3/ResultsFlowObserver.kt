/*
 * Feeds each paging snapshot from the view model into the adapter, and collectLatest cancels an
 * unfinished submission when newer data arrives.
 */
package app.events3

import com.branelor.media.events.ui.EventsFragment
import kotlinx.coroutines.flow.collectLatest

class ResultsFlowObserver(private val fragment: EventsFragment) {
    public suspend fun observe() {
        val flow = fragment.viewModel.resultsFlow
        flow.collectLatest { pagingData ->
            fragment.adapter.submitData(pagingData)
        }
    }
}
