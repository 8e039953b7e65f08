package app.dining

import androidx.paging.PagingData
import com.branelor.media.dining.ui.DiningFragment

class PagingDataCollector(
    private val fragment: DiningFragment
) {

    suspend operator fun invoke(pageState: PagingData<MenuDomainModel>) {
        fragment.diningAdapter.submitData(pageState)
    }
}
