package app.notifications

import app.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/**
 * The push notification groups of the district's schools and whether this device is subscribed to each
 * (one store for the app): [GetNotificationGroupsUseCase] reads them, [app.helpers.SubscriptionHolder]
 * changes a group's subscription. Null until the groups are loaded.
 */
class NotificationGroupsStore {
    val groups = MutableStateFlow<List<NotificationGroup>?>(null)

    fun setGroups(newGroups: List<NotificationGroup>) {
        // Keeps the subscription state of the groups already known
        val known = groups.value.orEmpty().associateBy { it.id }
        groups.value = newGroups.map { group -> known[group.id]?.let { group.copy(isChecked = it.isChecked) } ?: group }
    }

    /** Marks group [id] subscribed or not; false when no such group is known. */
    fun setSubscribed(id: Long?, subscribed: Boolean): Boolean {
        if (groups.value.orEmpty().none { it.id == id }) return false
        groups.update { list -> list?.map { if (it.id == id) it.copy(isChecked = subscribed) else it } }
        return true
    }
}

/** The "get notification groups" use case: the groups of [NotificationGroupsStore], now ([fetch]) or as they change. */
class GetNotificationGroupsUseCase(private val store: NotificationGroupsStore) {

    suspend fun fetch(): Result<List<NotificationGroup>> =
        store.groups.value?.let { Result.Success(it) } ?: Result.Error()

    fun observeNotificationGroups(): Flow<List<NotificationGroup>> = store.groups.filterNotNull()

    /** The groups as the settings screen reads them ([observeNotificationGroups]). */
    fun getNotificationGroups(): Flow<List<NotificationGroup>> = observeNotificationGroups()
}
