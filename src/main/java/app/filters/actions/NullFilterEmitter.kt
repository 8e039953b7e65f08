/*
 * A suspending call that emits null into the view model's filterIdState flow.
 */
package app.filters.actions

import filtering.FiltersViewModel

class NullFilterEmitter(val viewModel: FiltersViewModel) {
    suspend fun emit() {
        viewModel.filterIdState.emit(null)
    }
}
