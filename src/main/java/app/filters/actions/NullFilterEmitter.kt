package app.filters.actions

class NullFilterEmitter(val viewModel: FiltersViewModel) {
    suspend fun emit() {
        viewModel.filterIdState.emit(null)
    }
}
