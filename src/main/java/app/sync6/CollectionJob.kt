/*
 * Collects a flow with collectLatest and hands each value to action, suspending until the flow
 * completes.
 */
package app.sync6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectionJob<T>(val flow: Flow<T>, val action: (T) -> Unit) {
    suspend fun run(scope: CoroutineScope) {
        flow.collectLatest { action(it) }
    }
}
