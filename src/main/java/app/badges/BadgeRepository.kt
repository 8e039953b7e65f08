/*
 * Holds the signed-in user's badge list and the latest received badge as state flows. The list is
 * filled from a GraphQL query and then kept current from a socket subscription.
 * listenForSocketUpdates creates socketSession and subscriptionId, which
 * BadgeSubscriptionManager.disconnectSocket later reads. The query and the mutation both key on
 * the current user's id and clientUrn, and a missing user becomes an empty id.
 */
package app.badges

import app.data.DataProvider
import app.auth.GetAuthUserUseCase
import app.helpers.AppDataHelper as BadgeMapper
import app.badge.Badge
import app.network.WebSocketFactory
import app.socket.SocketCommandSender as SocketSession
import com.apollographql.apollo3.exception.ApolloException
import com.branelor.badges.remote.models.SubscriptionInit
import com.google.gson.Gson
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class BadgeRepository(
    val connector: DataProvider,
    clientId: Int,
    val getAuthUserUseCase: GetAuthUserUseCase,
    val webSocketFactory: WebSocketFactory,
    val mapper: BadgeMapper,
) {
    /**
     * Starts empty and is always replaced with a new list rather than changed in place, so each
     * update emits a fresh value to collectors.
     */
    val badgesState: MutableStateFlow<List<Badge>> = MutableStateFlow(emptyList())
    val badgesFlow: StateFlow<List<Badge>> = badgesState.asStateFlow()

    /**
     * Holds the most recent badge parsed from the socket. It is null before any update arrives and
     * is reset to null by disconnectSocket.
     */
    val currentUserState: MutableStateFlow<Badge?> = MutableStateFlow(null)
    val currentUserFlow: StateFlow<Badge?> = currentUserState.asStateFlow()

    // Client URN derived directly from the clientId parameter.
    val clientUrn: String = "urn:branelor:global:sso:client:$clientId"

    // Subscription ID for the current WebSocket session;
    // generated when the socket connects and reused on disconnect.
    var subscriptionId: UUID? = null

    /**
     * Set when listening starts. disconnectSocket decrements its subscriber count, closes the
     * socket once the count reaches zero, then sets this back to null.
     */
    var socketSession: SocketSession? = null


    /**
     * Sends the GraphQL query for the user's badges.
     */
    suspend fun sendSubscriptionQuery() = connector.apolloClient()
        .query(GetUserBadgesQuery(getAuthUserUseCase.currentUser()?.id ?: "", clientUrn))
        .execute()

    /**
     * Loads the user's badges, then subscribes to badge updates over the socket
     * and merges every received badge into [badgesState].
     */
    suspend fun listenForSocketUpdates(scope: CoroutineScope) {

        // A failed query (ApolloException) yields null, so the list below falls back to empty and
        // the socket subscription still goes ahead.
        val userBadgesResponse = try {
            sendSubscriptionQuery().data
        } catch (e: ApolloException) {
            null
        }
        badgesState.value =
            userBadgesResponse?.let { BadgeMapper.parseBadges(it.getUserBadges?.badges) } ?: emptyList()

        try {
            // From here on, any failure is only logged by the catch at the bottom. This covers
            // socket creation, command sending and the URL parse, where a null url becomes
            // URL("").
            socketSession = webSocketFactory.create(scope)

            val authUser = getAuthUserUseCase.currentUser()
            val userId = authUser?.id ?: ""
            val subId = authUser?.urnId ?: ""

            // The init command is sent before the subscription message, and its JSON goes through
            // two string replacements first.
            socketSession?.createCommand(
                Gson().toJson(SubscriptionInit())
                    .replace("\\\\n", "")
                    .replace("\\\\u003d", "=")
            )
            // A fresh id is made on each listen call. It tags the subscription message and is the
            // id disconnectSocket sends to end the subscription.
            subscriptionId = UUID.randomUUID()
            socketSession?.createCommand(
                BadgeMapper.buildSubscriptionMessage(
                    clientUrn,
                    userId,
                    subId,
                    URL(webSocketFactory.url ?: "").host ?: "",
                    subscriptionId!!
                )
            )

            // consumeEach suspends here until the outbox channel closes or fails, so this method
            // does not return while updates keep arriving.
            socketSession?.socket?.outbox?.consumeEach { update ->
                if (update.exception != null) {
                    Timber.e("Error Occurred", update.exception)
                } else {
                    val body = update.message?.body
                    if (body != null) {
                        try {
                            // Example: an update with classId A and badgeType X replaces only list
                            // items matching both A and X. A null parse leaves the list unchanged
                            // but still sets currentUserState to null.
                            val badge = BadgeMapper.parseBadgeUpdate(body)
                            currentUserState.value = badge
                            // Replace the matching badge with the received one.
                            badgesState.value = badgesState.value.map { item ->
                                (if (badge != null && badge.classId == item.classId && badge.badgeType == item.badgeType) badge else null)
                                    ?: item
                            }
                        } catch (e: Exception) {
                            Timber.e(e.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Error Occurred", e)
        }
    }

    /**
     * Resets the count for one badge, identified by the same classId and badgeType pair that the
     * socket merge matches on.
     */
    suspend fun sendBadgeMutation(classId: String, badgeType: String) = connector.apolloClient()
        .mutation(
            ResetBadgeCountMutation(
                getAuthUserUseCase.currentUser()?.id ?: "",
                clientUrn,
                classId,
                badgeType
            )
        )
        .execute()

}
