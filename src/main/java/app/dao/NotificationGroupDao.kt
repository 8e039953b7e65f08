/*
 * Room DAO that mirrors a fresh list of notification groups into the table. syncNotificationGroups
 * deletes stored groups missing from the list and then upserts the list, in one transaction. Mute
 * and unmute read all groups, change isChecked on the matching one and write it back.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entity.NotificationGroupEntity

@Dao
abstract class NotificationGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveGroups(groups: List<NotificationGroupEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateGroup(group: NotificationGroupEntity?)

    @Delete
    abstract suspend fun removeGroups(oldGroups: List<NotificationGroupEntity>)

    /**
     * Deletes every row whose id is absent from excludeIds, in SQL, without loading rows first.
     */
    @Query("DELETE FROM NotificationGroupEntity WHERE id NOT IN (:excludeIds)")
    abstract fun removeGroups(excludeIds: IntArray?)

    @Query("SELECT * FROM NotificationGroupEntity")
    abstract suspend fun loadGroups(): List<NotificationGroupEntity>

    @Transaction
    open suspend fun syncNotificationGroups(groups: ArrayList<NotificationGroupEntity>) {
        // Example: stored ids 1, 2, 3 and incoming ids 2, 4 give a difference of 1 and 3; after
        // saving, the table holds 2 and 4.
        val difference = loadGroups().filter { oldGroup -> groups.none { it.id == oldGroup.id } }
        removeGroups(difference)
        saveGroups(groups)
    }

    @Query("DELETE FROM NotificationGroupEntity")
    abstract fun clearNotificationGroups()

    /** All groups, and a group marked muted or not (isChecked), as NotificationRepository calls them. */
    open suspend fun getAll(): List<NotificationGroupEntity> = loadGroups()

    open suspend fun muteGroup(groupId: Long) = setChecked(groupId, true)

    open suspend fun unMuteGroup(groupId: Long) = setChecked(groupId, false)

    private suspend fun setChecked(groupId: Long, checked: Boolean) {
        val changed = loadGroups().filter { it.id == groupId }.map { it.copy(isChecked = checked) }
        // When no group has the id, nothing is written.
        if (changed.isNotEmpty()) saveGroups(changed)
    }
}
