package app.badges

import app.badge.Badge
import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BadgeSubscriptionManager(
    val badgeRepository: BadgeRepository,
    val dispatcher: CoroutineDispatcher,
) {
    val badgesFlow: StateFlow<List<Badge>> = badgeRepository.badgesFlow
    val currentUserFlow: StateFlow<Badge?> = badgeRepository.currentUserFlow

    /**
     * Launches a badge mutation coroutine.
     */
    fun launchBadgeMutation(classId: String, badgeType: String, scope: l2.a_2) {
        scope.launch(dispatcher) {
            BadgeMutationCoroutine(
                this@BadgeSubscriptionManager,
                classId,
                badgeType
            )()
        }
    }

    fun disconnectSocket() {
        // 1. Send disconnect command using the subscription ID.
        val subId = badgeRepository.subscriptionId
        subId?.let { id ->
            badgeRepository.socketSession?.let { session ->
                val disconnectCommand = Gson().toJson(
                    BadgeSubscriptionDisconnectCommand(
                        subscriptionId = id.toString()
                    )
                )
                session.send(disconnectCommand)
            }
        }

        // 2. Drop one reference to the shared socket and close it once none remain.
        badgeRepository.socketSession?.let { session ->
            session.connections--
            if (session.connections == 0) {
                try {
                    session.client?.let { client ->
                        client.webSocket?.b(1000, null)
                        client.webSocket = null
                        client.readerJob.i(null)
                    }
                    session.client = null
                } catch (e: Exception) {
                    // Errors while closing the socket are ignored.
                }
            }
        }
        badgeRepository.socketSession = null

        // 3. Clear badges and current user.
        badgeRepository.badgesState.value = emptyList()
        badgeRepository.currentUserState.value = null
    }

}
