/*
 * Passes each paging generation to the fragment's adapter as ValsaLinItem data. submitData
 * suspends until newer data is submitted.
 */
package app.valsalin.ui

import androidx.paging.PagingData
import com.branelor.media.combined.feed.ui.ValsaLinFragment

class PagingDataSubmitter(
    private val fragment: ValsaLinFragment
) {
    suspend operator fun invoke(pagingData: PagingData<Any>) {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitData(pagingData as PagingData<app.feed.ValsaLinItem>)
    }
}
