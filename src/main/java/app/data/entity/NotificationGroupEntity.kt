/*
 * Room entity for the notification_groups table: a named group with a checked flag, tied to an
 * orgId.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_groups")
data class NotificationGroupEntity(
    @PrimaryKey val id: Long,
    val name: String?,
    val isChecked: Boolean,
    val orgId: Long
)
