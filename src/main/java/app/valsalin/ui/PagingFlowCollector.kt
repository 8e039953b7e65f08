/*
 * Submits the view model's paging generations to the adapter. collectLatest cancels an older
 * submission once a newer generation arrives.
 */
package app.valsalin.ui

import com.branelor.media.combined.feed.ui.ValsaLinFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PagingFlowCollector(
    private val fragment: ValsaLinFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.pagingFlow.collectLatest(PagingDataSubmitter(fragment)::invoke)
    }
}
