package Tc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.ListScreenBinding
import app.rooms.streams.StreamsPagingCollector
import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * While the streams screen is started, its list follows the view model's pages of the stream.
 * [unused] is the release build's continuation slot.
 */
class StreamsLifecycleCollector(
    private val binding: ListScreenBinding,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val fragment: StreamsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StreamsPagingCollector(fragment).collect()
        }
    }
}
