package app.athletics2

import androidx.paging.PagingData
import com.branelor.media.athletics.ui.AthleticsFragment

suspend fun AthleticsAdapterCollector(value: PagingData<Any>, fragment: AthleticsFragment) : Unit {
    fragment.adapter.submitData(value)
}
