/*
 * Room entity for the notification_devices table, keyed by id, holding a device's FCM token,
 * notification opt-in and server-sync flag.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_devices")
data class NotificationDeviceEntity (
    @PrimaryKey val id: Long,
    val deviceId: Long,
    val receiveNotifications : Boolean,
    val phoneUUID: String?,
    val sku: String?,
    val fcmToken: String,
    val syncWithServer: Boolean
)
