/*
 * Keeps notification device and group data in step between the DAOs and the in-memory cache,
 * writing storage first and then the cache. Device reads and saves run under mutex; refreshDevice
 * takes no lock itself, so its callers hold mutex around it, as readCachedDevice does. Saving
 * groups carries each stored group's isChecked flag over to the incoming list.
 */
package app.notifications2

import app.cache.NotificationCache
import app.dao.DeviceDao
import app.dao.NotificationGroupDao
import app.data.entity.NotificationDeviceEntity
import app.data.entity.NotificationGroupEntity
import app.session4.KeyValueDataSource
import app.mapper.NotificationMapper
import app.model.CachedDevice
import app.notifications.NotificationGroup
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NotificationRepository(
    val blackHatDao: DeviceDao,
    val notificationGroupsDao: NotificationGroupDao,
    roomMapper: NotificationMapper,
    val keyValueDataSource: KeyValueDataSource,
    val cache: NotificationCache
) {
    /**
     * Kotlin's Mutex is not reentrant, so code already holding it must call refreshDevice directly
     * rather than readCachedDevice.
     */
    val mutex = Mutex()

    suspend fun isSubscribedToFirstOrgPushGroups(): Boolean {
        // Only a positive cached value is trusted; otherwise the stored flag is reloaded.
        if (cache.c) return cache.c
        cache.c = keyValueDataSource.isSubscribedToFirstOrgPushGroups()
        return cache.c
    }

    suspend fun markFirstOrgPushGroupsSubscribed() {
        keyValueDataSource.setSubscribedToFirstOrgPushGroups(true)
        cache.c = true
    }

    suspend fun setGroupMuted(groupId: Long, muted: Boolean) {
        if (muted) {
            notificationGroupsDao.muteGroup(groupId)
        } else {
            notificationGroupsDao.unMuteGroup(groupId)
        }
        // Only the entry whose id matches groupId is copied; for example, muting group 5 sets
        // isChecked to true on group 5 and leaves every other entry unchanged.
        cache.a.value = qm.c_2.y(cache.a().map {
            it.takeIf { it.id != groupId } ?: it.copy(isChecked = muted)
        })
    }

    suspend fun readCachedDevice(): CachedDevice = mutex.withLock {
        refreshDevice()
        return@withLock cache.b.value
    }

    suspend fun saveDevice(cachedDevice: CachedDevice) = mutex.withLock {
        // The device row is always written with id 1L, and only deviceId comes from the argument.
        blackHatDao.insertDevice(
            NotificationDeviceEntity(1L, cachedDevice.deviceId, false, "", "", "", false)
        )
        cache.b.value = cachedDevice
    }

    suspend fun saveGroups(groups: List<NotificationGroup>) {
        val existing = notificationGroupsDao.getAll()
        cache.a.value = groups
            .map { group ->
                existing
                    .find { it.id == group.id }
                    ?.let { group.copy(isChecked = it.isChecked) }
                    ?: group
            }
            .also { updatedGroups ->
                notificationGroupsDao.saveGroups(
                    groups = updatedGroups.map {
                        // A group with a null id is stored with id 0L.
                        NotificationGroupEntity(
                            id = it.id ?: 0L,
                            orgId = it.orgId,
                            name = it.name,
                            isChecked = it.isChecked
                        )
                    }
                )
            }
            .let { qm.c_2.y(it) }
    }

    suspend fun refreshDevice() {
        // With a cached deviceId of 0 or less, the stored device is read; if the DAO returns null,
        // the cache keeps its current value.
        if (cache.b.value.deviceId <= 0) {
            blackHatDao.readDevice()?.run {
                cache.b.value = CachedDevice(deviceId)
            }
        }
    }
}
