/*
 * Feeds each PagingData from the view model's pagedMenus into the fragment's adapter;
 * collectLatest cancels the pending submission once a newer PagingData arrives.
 */
package app.dining

import com.branelor.media.dining.ui.DiningFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadStateCollector(
    private val fragment: DiningFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.diningViewModel.pagedMenus.collectLatest { pageState ->
            PagingDataCollector(fragment).invoke(pageState)
        }
    }
}
