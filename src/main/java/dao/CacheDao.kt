package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.DeviceDao
import app.data.entity.NotificationDeviceEntity
import java.util.concurrent.Callable

/** Room's generated implementation of [DeviceDao] (table `device`), written by hand: no annotation processor runs. */
class CacheDao(private val database: RoomDatabase) : DeviceDao() {

    private val insertAdapter = object : EntityInsertionAdapter<NotificationDeviceEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `device` (`id`,`deviceId`,`receiveNotifications`,`phoneUUID`,`sku`,`fcmToken`,`syncWithServer`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) = bindDevice(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<NotificationDeviceEntity>(database) {
        override fun createQuery() =
            "UPDATE OR REPLACE `device` SET `id` = ?,`deviceId` = ?,`receiveNotifications` = ?,`phoneUUID` = ?,`sku` = ?,`fcmToken` = ?,`syncWithServer` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) {
            bindDevice(statement, entity)
            statement.bindLong(8, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<NotificationDeviceEntity>(database) {
        override fun createQuery() = "DELETE FROM `device` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) = statement.bindLong(1, entity.id)
    }

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM device"
    }

    private fun bindDevice(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.deviceId)
        statement.bindLong(3, if (entity.receiveNotifications) 1 else 0)
        entity.phoneUUID.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
        entity.sku.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
        statement.bindString(6, entity.fcmToken)
        statement.bindLong(7, if (entity.syncWithServer) 1 else 0)
    }

    override suspend fun saveDevice(device: NotificationDeviceEntity) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(device) } })
    }

    override fun saveDevices(devices: List<NotificationDeviceEntity?>?) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { insertAdapter.insert(devices.orEmpty().filterNotNull()) }
    }

    override suspend fun loadDevice(): NotificationDeviceEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE id = 1", 0)
        return CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), Callable {
            androidx.room.util.query(database, query, false, null).use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val uuidIndex = cursor.getColumnIndexOrThrow("phoneUUID")
                val skuIndex = cursor.getColumnIndexOrThrow("sku")
                NotificationDeviceEntity(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("deviceId")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("receiveNotifications")) != 0,
                    if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex),
                    if (cursor.isNull(skuIndex)) null else cursor.getString(skuIndex),
                    cursor.getString(cursor.getColumnIndexOrThrow("fcmToken")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("syncWithServer")) != 0,
                )
            }.also { query.release() }
        })
    }

    override suspend fun syncDevice(device: NotificationDeviceEntity) {
        database.withTransaction { super.syncDevice(device) }
    }

    override fun updateDevice(item: NotificationDeviceEntity?) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { item?.let { updateAdapter.handle(it) } }
    }

    override suspend fun removeDevice(device: NotificationDeviceEntity?) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { device?.let { deleteAdapter.handle(it) } } })
    }

    override fun removeDevices(devices: List<NotificationDeviceEntity?>?) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { deleteAdapter.handleMultiple(devices.orEmpty().filterNotNull()) }
    }

    override fun clearDevices() {
        database.assertNotSuspendingTransaction()
        val statement = clearStatement.acquire()
        try {
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            clearStatement.release(statement)
        }
    }
}
