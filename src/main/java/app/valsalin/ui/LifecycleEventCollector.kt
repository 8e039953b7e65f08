/*
 * Runs a fresh EventCollector each time the fragment reaches STARTED, and cancels it when the
 * lifecycle falls below that state. The call suspends until the lifecycle is destroyed.
 */
package app.valsalin.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ListItemBinding
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleEventCollector(
    private val binding: ListItemBinding,
    private val fragment: ValsaLinFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EventCollector(binding, fragment).invoke(this)
        }
    }
}
