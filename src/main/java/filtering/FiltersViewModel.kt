package filtering

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The state of the filters bottom sheet (FiltersBottomSheetDialog): the filter whose chip is checked, whether the
 * clear button shows (only while a filter is chosen), and the clear requests its clear button sends, on which the
 * sheet unchecks every chip.
 */
class FiltersViewModel : ViewModel() {

    val filterState = FilterState()

    /** The clear button's requests (FilterClickListener action 0). */
    val clearFilters = MutableSharedFlow<Any>()

    /** True each time the chips should all be unchecked. */
    val shouldClear: Flow<Boolean> = clearFilters.map { true }

    val clearButtonVisible: Flow<Boolean> = filterState.selectedFilterId.map { it != null }

    /** The filter of the checked chip, or null when none is checked. */
    fun selectFilter(filterId: Long?) {
        filterState.selectedFilterId.value = filterId
    }

    /** The chosen filter's state, as the filter emitters (app.filters.actions) name it. */
    val filterIdState: MutableStateFlow<Long?> get() = filterState.selectedFilterId

    class FilterState {
        val selectedFilterId = MutableStateFlow<Long?>(null)
    }
}
