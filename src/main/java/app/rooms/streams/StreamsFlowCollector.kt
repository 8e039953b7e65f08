/*
 * Collects two view-model flows side by side. Announcements go to TranslateResultCollector and
 * auth states go to PermissionVisibilityUpdater. coroutineScope keeps collect suspended while
 * either child runs, and cancelling the caller cancels both.
 */
package app.rooms.streams

import com.branelor.rooms.streams.ui.StreamsFragment
import app.binding.views.ListScreenBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StreamsFlowCollector(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
){
    suspend fun collect() {
        coroutineScope {
            launch {
                // A newer announcement emission cancels the handling of the previous one.
                fragment.viewModel.announcementsFlow.collectLatest {
                    TranslateResultCollector(
                        binding = binding,
                        fragment = fragment,
                    ).invoke(it)
                }
            }
            launch {
                fragment.viewModel.appAuthState.collectLatest {
                    PermissionVisibilityUpdater(
                        binding = binding,
                        fragment = fragment,
                    ).update(it)
                }
            }
        }
    }
}
