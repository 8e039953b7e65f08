/*
 * Passes every paging snapshot from the view model to the adapter. A newer snapshot cancels the
 * submission still suspended for the previous one.
 */
package app.rooms.streams

import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.flow.collectLatest

class StreamsPagingCollector(
    private val fragment: StreamsFragment
){
    suspend fun collect() {
        fragment.viewModel.streamsPagingFlow.collectLatest {
            AdapterPageSubmitter(
                fragment = fragment
            ).submit(it)
        }
    }
}
