package documents3

import kotlinx.coroutines.CoroutineScope

/** Searches the folder shown for [query] (the documents screen's search field) and shows what it finds. */
class SearchDocumentsJob(
    private val viewModel: DocumentsListViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setViewState(loading = true)
        viewModel.searchDocuments(query)
        viewModel.setViewState(loading = false)
    }
}
