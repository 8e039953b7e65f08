/*
 * Forwards each current-class value from the classes repository to the view model. collectLatest
 * cancels a handler that is still running when a newer class arrives.
 */
package documents3

import kotlinx.coroutines.flow.collectLatest

class DocumentsViewModelCollector(
    private val viewModel: DocumentsListViewModel
) {
    suspend fun collect() {
        viewModel.classesRepository.currentClass.collectLatest { currentClass ->
            viewModel.onCurrentClassChanged(currentClass)
        }
    }
}
