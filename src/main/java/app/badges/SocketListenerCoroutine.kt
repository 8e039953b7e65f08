/*
 * Wraps the manager in a callable that runs the repository's socket listener in the given scope.
 */
package app.badges

import kotlinx.coroutines.CoroutineScope

class SocketListenerCoroutine(private val manager: BadgeSubscriptionManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        manager.badgeRepository.listenForSocketUpdates(scope)
    }
}
