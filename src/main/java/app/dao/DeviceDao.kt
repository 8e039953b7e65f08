/*
 * Room DAO that keeps one notification device row. syncDevice loads the row with id 1, deletes it,
 * then inserts the new device, all in one transaction so readers never see a half-swapped state.
 * The other methods write, update or delete rows directly.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.data.entity.NotificationDeviceEntity

/**
 * Storage for devices
 */
@Dao
abstract class DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun saveDevice(device: NotificationDeviceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveDevices(devices: List<NotificationDeviceEntity?>?)

    @Query("SELECT * FROM device WHERE id = 1")
    protected abstract suspend fun loadDevice(): NotificationDeviceEntity?

    @Transaction
    open suspend fun syncDevice(device: NotificationDeviceEntity) {
        // If no row with id 1 exists, nothing is deleted and the insert still runs.
        loadDevice()?.let { oldDevice ->
            removeDevice(oldDevice)
        }
        saveDevice(device)
    }

    /**
     * Update only changes a row whose primary key already exists; it never inserts.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateDevice(item: NotificationDeviceEntity?)

    @Delete
    abstract suspend fun removeDevice(device: NotificationDeviceEntity?)

    @Delete
    abstract fun removeDevices(devices: List<NotificationDeviceEntity?>?)

    @Query("DELETE FROM device")
    abstract fun clearDevices()

    /** The device saved (NotificationRepository's names for [syncDevice] and [loadDevice]). */
    open suspend fun insertDevice(device: NotificationDeviceEntity) = syncDevice(device)

    open suspend fun readDevice(): NotificationDeviceEntity? = loadDevice()
}
