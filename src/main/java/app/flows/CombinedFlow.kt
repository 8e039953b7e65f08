package app.flows

import app.settings.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The settings screen's notification groups while a user is signed in: [groups] combined with the view model's
 * auth state (no groups while signed out). [variant] is the release build's case number of this flow class (14).
 */
class CombinedFlow<T>(
    private val groups: Flow<List<T>>,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        combine(groups, viewModel.authUserState) { list, signedIn -> if (signedIn) list else emptyList() }.collect(collector)
    }
}
