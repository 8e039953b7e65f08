/*
 * Feeds each load state of the fragment's adapter to a LoadStateVisibilityUpdater. collectLatest
 * drops a pending handler call when a newer state arrives.
 */
package app.valsalin.ui

import app.binding.ListItemBinding
import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadStateCollector(
    private val fragment: ValsaLinFragment,
    private val binding: ListItemBinding
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collectLatest(
            LoadStateVisibilityUpdater(binding, fragment)::invoke
        )
    }
}
