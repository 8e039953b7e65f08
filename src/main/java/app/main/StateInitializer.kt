/*
 * Coroutine block that opens the given drawer state when it runs, suspending inside the open call.
 */
package app.main

import androidx.compose.material.DrawerState as ActionOwner

class StateInitializer(
    private val owner: ActionOwner,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.open()
    }
}
