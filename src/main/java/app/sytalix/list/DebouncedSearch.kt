/*
 * Stores the query as the data source key and invalidates the paging source so the list reloads.
 */
package app.sytalix.list

import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.delay

internal suspend fun FormsV2ListFragment.debouncedSearch(query: String) {
    val delayMilliseconds: Long = 800
    // The wait only debounces when a newer call cancels this coroutine; otherwise every query is
    // applied after 800 ms.
    delay(delayMilliseconds)

    val factory = listViewModel.formsDataSourceFactory
    factory.key = query
    factory.pagingSource?.invalidate()
}
