package app.helpers

import app.network.NetworkResult
import app.notifications.NotificationGroupsStore
import school.notifications.LoadResult

/**
 * The "group subscription" use case (the release build kept it under this name): subscribes this device to a
 * notification group or unsubscribes it, in [NotificationGroupsStore]. A group the store doesn't know gives
 * [LoadResult.NOT_FOUND], on which the callers register the device again and retry.
 */
class SubscriptionHolder(private val store: NotificationGroupsStore) {

    suspend fun setSubscription(groupId: Long?, subscribed: Boolean): NetworkResult<Unit> =
        if (store.setSubscribed(groupId, subscribed)) NetworkResult.Success(Unit) else NetworkResult.Error(LoadResult.NOT_FOUND)
}
