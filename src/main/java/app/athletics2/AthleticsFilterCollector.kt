/*
 * Submits each paged-data value to the adapter; collectLatest cancels a still-suspended submit
 * when newer data arrives.
 */
package app.athletics2

import com.branelor.media.athletics.ui.AthleticsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun AthleticsFilterCollector(fragment: AthleticsFragment) : Unit {
    fragment.viewModel.pagedEvents.collectLatest({ AthleticsAdapterCollector(it, fragment) })
}
