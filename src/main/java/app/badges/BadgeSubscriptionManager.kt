package app.badges

import app.badge.Badge
import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Runs badge work on the dispatcher and tears down the shared socket on sign-out.
 */
class BadgeSubscriptionManager(
    val badgeRepository: BadgeRepository,
    val dispatcher: CoroutineDispatcher,
) {
    val badgesFlow: StateFlow<List<Badge>> = badgeRepository.badgesFlow
    val currentUserFlow: StateFlow<Badge?> = badgeRepository.currentUserFlow

    /**
     * Launches a badge mutation coroutine.
     */
    fun launchBadgeMutation(classId: String, badgeType: String, scope: kotlinx.coroutines.CoroutineScope) {
        scope.launch(dispatcher) {
            BadgeMutationCoroutine(
                this@BadgeSubscriptionManager,
                classId,
                badgeType
            )()
        }
    }

    /** A signed-in user's badges: loaded, then kept up to date over the socket while [scope] lives (LoginStateHandler). */
    fun subscribe(scope: kotlinx.coroutines.CoroutineScope) {
        scope.launch(dispatcher) {
            try {
                SocketListenerCoroutine(this@BadgeSubscriptionManager)(this)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so that cancelling the scope stops the coroutine instead of being
                // logged as a failure.
                throw e
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Badges subscription failed")
            }
        }
    }

    /** Signed out: the socket closed, the badges cleared. */
    fun unsubscribe() = disconnectSocket()

    /**
     * Order matters: the disconnect command must go out while the session and its socket still
     * exist.
     */
    fun disconnectSocket() {
        // 1. Send disconnect command using the subscription ID.
        val subId = badgeRepository.subscriptionId
        // Skipped when no subscription was started.
        subId?.let { id ->
            badgeRepository.socketSession?.let { session ->
                val disconnectCommand = Gson().toJson(
                    BadgeSubscriptionDisconnectCommand(
                        id = id.toString()
                    )
                )
                session.createCommand(disconnectCommand)
            }
        }

        // 2. Drop one reference to the shared socket and close it once none remain.
        badgeRepository.socketSession?.let { session ->
            session.subscribers--
            if (session.subscribers == 0) {
                // 1000 is the WebSocket normal-closure code; this runs only for the last
                // subscriber.
                try {
                    session.socket?.let { client ->
                        client.webSocket?.close(1000, null)
                        client.webSocket = null
                        client.sendJob?.cancel(null)
                    }
                    session.socket = null
                } catch (e: Exception) {
                    // Errors while closing the socket are ignored.
                }
            }
        }
        // Cleared even when other subscribers keep the socket open.
        badgeRepository.socketSession = null

        // 3. Clear badges and current user.
        badgeRepository.badgesState.value = emptyList()
        badgeRepository.currentUserState.value = null
    }

}
