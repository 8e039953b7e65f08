/*
 * Combines a remote source with a local NotificationRepository. updateDevice, updatePage and
 * removePage call remote first and touch local storage only when ComposeHelpers.isOtherKind
 * accepts the result, then return a new DataResultSuccess; other results pass through unchanged.
 * syncPages serves the cache and calls remote only to fill an empty cache. readMutex serializes
 * the device calls and writeMutex the page calls, so calls under different mutexes can overlap.
 */
package app.sync5

import app.core.base.DataResultSuccess
import app.core.base.DataResult as BaseViewModel
import app.notifications2.NotificationRepository
import app.session2.ComposeHelpers
import com.google.android.gms.internal.measurement.N1_2
import app.model.CachedDevice
import app.notifications.NotificationGroup
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncRepository(
    val local: NotificationRepository,
    val remote: N1_2,
) {
    val readMutex = Mutex()
    /**
     * Held by syncPages, updatePage and removePage, so a cache refill cannot interleave with a
     * group change.
     */
    val writeMutex = Mutex()

    suspend fun updateDevice(
        packageName: String,
        title: String,
        content: String,
    ): BaseViewModel =
        readMutex.withLock {
            val result = remote.n(packageName, title, content)
            if (ComposeHelpers.isOtherKind(result)) {
                // The casts assume an accepted result is a DataResultSuccess holding a
                // CachedDevice.
                local.saveDevice((result as DataResultSuccess<*>).data as CachedDevice)
                // Returns the device as read back locally rather than the remote payload.
                DataResultSuccess(local.readCachedDevice())
            } else {
                result
            }
        }

    suspend fun clearLocal(): BaseViewModel =
        readMutex.withLock {
            return@withLock DataResultSuccess(local.readCachedDevice())
        }

    suspend fun syncPages(pageId: Long): BaseViewModel =
        writeMutex.withLock {
            val result = local.cache.readAll()
            // For example, a cache holding three groups returns those three without calling
            // remote.
            if (result.isEmpty()) {
                val r = remote.r(pageId)
                when {
                    ComposeHelpers.isOtherKind(r) -> {
                        local.saveGroups((r as DataResultSuccess<*>).data as List<NotificationGroup>)
                        DataResultSuccess(local.cache.readAll())
                    }
                    else -> r
                }
            } else {
                DataResultSuccess(result)
            }
        }

    suspend fun updatePage(
        pageId: Long,
        groupId: Long,
        group: NotificationGroup,
    ): BaseViewModel =
        writeMutex.withLock {
            val result = remote.C(pageId, groupId, group.name)
            when {
                ComposeHelpers.isOtherKind(result) -> {
                    // Falls back to groupId when group.id is null.
                    local.setGroupMuted(groupId = group.id ?: groupId, muted = true)
                    DataResultSuccess(Unit)
                }
                else -> result
            }
        }

    suspend fun removePage(
        groupId: Long,
        rowId: Long,
        offset: Long,
    ): BaseViewModel =
        writeMutex.withLock {
            val result = remote.E(groupId, rowId, offset)
            when {
                ComposeHelpers.isOtherKind(result) -> {
                    // Here rowId, not groupId, picks the group to unmute.
                    local.setGroupMuted(groupId = rowId, muted = false)
                    DataResultSuccess(Unit)
                }
                else -> result
            }
        }
}
