/*
 * Publishes the loading flag to the view model's loadingState flow.
 */
package app.chat2

suspend fun updateLoadingState(viewModel: ChatThreadViewModel, isLoading: Boolean) {
    viewModel.loadingState.emit(isLoading)
}
