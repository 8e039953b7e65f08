package app.main

import app.flow2.ActionOwner

class StateInitializer(
    private val owner: ActionOwner,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.open()
    }
}
