package app.main

import app.flow2.ActionOwner

class StateRefresher(
    private val owner: ActionOwner,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.refresh()
    }
}
