/*
 * Coroutine block that calls refresh on the given action owner when it runs.
 */
package app.main

import app.flow2.ActionOwner
import app.flow2.refresh

class StateRefresher(
    private val owner: ActionOwner,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.refresh()
    }
}
