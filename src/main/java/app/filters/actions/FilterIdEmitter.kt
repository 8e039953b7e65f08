/*
 * Emits its fixed filter id into the view model's filterIdState when called from a coroutine.
 */
package app.filters.actions

import filtering.FiltersViewModel

class FilterIdEmitter(val viewModel: FiltersViewModel, val filterId: Long) {
    suspend fun emit() {
        viewModel.filterIdState.emit(filterId)
    }
}
