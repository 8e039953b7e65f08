package app.filters.actions

class FilterIdEmitter(val viewModel: FiltersViewModel, val filterId: Long) {
    suspend fun emit() {
        viewModel.filterIdState.emit(filterId)
    }
}
