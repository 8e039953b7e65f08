/*
 * Hands each page snapshot of request items to the fragment's paging adapter, which swaps it in
 * for the current data.
 */
package app.rooms.streams

import androidx.paging.PagingData
import app.request.RequestBase
import com.branelor.rooms.streams.ui.StreamsFragment

class AdapterPageSubmitter(
    private val fragment: StreamsFragment
){
    suspend fun submit(
        value: PagingData<RequestBase>,
    ) {
        fragment.adapter.submitData(value)
    }
}
