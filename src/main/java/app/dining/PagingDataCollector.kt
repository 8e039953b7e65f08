/*
 * Hands one PagingData to the fragment's diningAdapter; submitData suspends, so the caller's
 * collectLatest can cancel it when newer data comes.
 */
package app.dining

import androidx.paging.PagingData
import app.dining.model.DiningMenuUI
import com.branelor.media.dining.ui.DiningFragment

class PagingDataCollector(
    private val fragment: DiningFragment
) {

    suspend operator fun invoke(pageState: PagingData<DiningMenuUI>) {
        fragment.diningAdapter.submitData(pageState)
    }
}
