/*
 * Forwards the given scope to the view model's push check and does nothing else.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class ScopeStateCollector(
    private val store: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.checkAndOpenPush(scope)
    }
}
