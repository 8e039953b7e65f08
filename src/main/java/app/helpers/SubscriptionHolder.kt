package app.helpers

import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.network.NetworkResult
import app.sync5.SyncRepository
import school.notifications.FailedResult
import school.notifications.LoadResult

/**
 * The "group subscription" use case (the release build kept it under this name): checks a notification group of
 * [SyncRepository]'s cache for this device (its mute route, updatePage) or unchecks it (removePage), on the school's
 * server and then in the cache. A group the server or the cache doesn't know gives [LoadResult.NOT_FOUND], on which
 * the callers register the device again and retry.
 */
class SubscriptionHolder(private val repository: SyncRepository) {

    suspend fun setSubscription(groupId: Long?, subscribed: Boolean): NetworkResult<Unit> {
        val group = repository.local.cache.readAll().firstOrNull { it.id == groupId } ?: return NetworkResult.Error(LoadResult.NOT_FOUND)
        val result = if (subscribed) repository.updatePage(group.schoolId, group.id!!, group)
            else repository.removePage(group.schoolId, group.id!!, repository.local.readCachedDevice().deviceId)
        return when {
            result is DataResultSuccess<*> -> NetworkResult.Success(Unit)
            (result as? DataResultFailure<*>)?.failure == 404 -> NetworkResult.Error(LoadResult.NOT_FOUND)
            else -> NetworkResult.Error(FailedResult(((result as? DataResultFailure<*>)?.failure as? Throwable) ?: IllegalStateException("$result")))
        }
    }
}
