/*
 * Runs AdapterFlowCollector only while the fragment is at least STARTED; repeatOnLifecycle cancels
 * collection on stop and starts a fresh collector on each restart.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chat.ui.MessagesListFragment
import app.binding.ListItemBinding

class LifecycleFlowCollector(
    private val label: ListItemBinding,
    private val fragment: MessagesListFragment
) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AdapterFlowCollector(label, fragment).run()
        }
    }
}
