/*
 * Collects adapter load states only while the fragment is at least STARTED. repeatOnLifecycle
 * cancels the collection below STARTED, restarts it with a fresh MessagesThreadAdapterCollector
 * each time, and suspends until the lifecycle is destroyed.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.screens.ChatThreadBinding
import com.branelor.chat.ui.MessagesThreadFragment

class ThreadLifecycleCollector(
    private val fragment: MessagesThreadFragment,
    private val viewModel: ChatThreadBinding
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MessagesThreadAdapterCollector(fragment, viewModel).collect()
        }
    }
}
