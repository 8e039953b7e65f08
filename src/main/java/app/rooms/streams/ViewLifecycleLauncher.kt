/*
 * Keeps the adapter's load states collected while the fragment is at least STARTED. launch
 * suspends until the lifecycle is destroyed and restarts collection on every return to STARTED.
 */
package app.rooms.streams

import android.view.View
import com.branelor.rooms.streams.ui.StreamsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.ListScreenBinding

class ViewLifecycleLauncher(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment,
    private val view: View
) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdapterLoadStateCollector(
                binding = binding,
                fragment = fragment,
                view = view
            ).collect()
        }
    }
}
