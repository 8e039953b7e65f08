/*
 * Feeds each PagingData into the adapter; collectLatest cancels a pending submitData when newer
 * data arrives.
 */
package app.sytalix.list

import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FormsV2ListFragment.collectFormsStateEffect() {
    listViewModel.pagingFlow.collectLatest {
        adapter.submitData(it)
    }
}
