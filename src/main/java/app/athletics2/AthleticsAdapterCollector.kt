/*
 * Casts the paged data to score and schedule rows and submits it to the fragment's adapter; the
 * call suspends.
 */
package app.athletics2

import androidx.paging.PagingData
import com.branelor.media.athletics.ui.AthleticsFragment

@Suppress("UNCHECKED_CAST") suspend fun AthleticsAdapterCollector(value: PagingData<Any>, fragment: AthleticsFragment) : Unit {
    fragment.adapter.submitData(value as PagingData<athletics.ui.AthleticsScoreScheduleUI>)
}
