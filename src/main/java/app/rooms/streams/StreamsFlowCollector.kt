package app.rooms.streams

import com.branelor.rooms.streams.ui.StreamsFragment
import app.binding.views.ListScreenBinding
import kotlinx.coroutines.flow.collectLatest

class StreamsFlowCollector(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
){
    suspend fun collect() {
        fragment.viewModel.announcementsFlow.collectLatest {
            TranslateResultCollector(
                binding = binding,
                fragment = fragment,
            ).invoke(it)
        }
        fragment.viewModel.appAuthState.collectLatest {
            PermissionVisibilityUpdater(
                binding = binding,
                fragment = fragment,
            ).update(it)
        }
    }
}
