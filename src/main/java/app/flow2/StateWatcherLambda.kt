/*
 * Suspends while the owner watches its session state, handing all work to it.
 */
package app.flow2

public suspend fun watchState(owner: ActionOwner): Unit {
        owner.watchSessionState()
    }
