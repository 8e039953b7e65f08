package app.notifications

import app.auth.GetAuthUserUseCase
import app.core.base.DataResultSuccess
import app.data.Result
import app.sync5.SyncRepository
import app.sync5.syncCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The "get notification groups" use case: the push notification groups of the signed-in user's client (the
 * district: GET organizations/{client id}/notification_groups, each group under its school) and whether each is
 * checked, loaded once through [SyncRepository] and kept in its NotificationRepository's cache; now ([fetch])
 * or as they change ([observeNotificationGroups], an empty list when they can't be loaded).
 */
class GetNotificationGroupsUseCase(private val repository: SyncRepository, private val getAuthUser: GetAuthUserUseCase) {

    private val clientId get() = getAuthUser.currentUser()?.clientId?.toLong() ?: 0L

    suspend fun fetch(): Result<List<NotificationGroup>> =
        groupsOf(repository.syncPages(clientId))?.let { Result.Success(it) } ?: Result.Error()

    fun observeNotificationGroups(): Flow<List<NotificationGroup>> =
        flow<Any?> { repository.syncCoroutine(clientId, this) }.map { groupsOf(it).orEmpty() }

    /** The groups as the settings screen reads them ([observeNotificationGroups]). */
    fun getNotificationGroups(): Flow<List<NotificationGroup>> = observeNotificationGroups()

    @Suppress("UNCHECKED_CAST")
    private fun groupsOf(result: Any?): List<NotificationGroup>? = (result as? DataResultSuccess<*>)?.data as? List<NotificationGroup>
}
