/*
 * Watches the paging adapter's combined load states and redraws the screen on each emission.
 * collectLatest cancels an update that is still running once a newer state arrives.
 */
package app.rooms.streams

import android.view.View
import com.branelor.rooms.streams.ui.StreamsFragment
import app.binding.views.ListScreenBinding
import kotlinx.coroutines.flow.collectLatest

class AdapterLoadStateCollector(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment,
    private val view: View
){
    suspend fun collect(
    ) {
        fragment.adapter.loadStateFlow.collectLatest {
            EmptyStateUpdater(
                binding = binding,
                fragment = fragment,
                view = view,
            ).update(it)
        }
    }
}
