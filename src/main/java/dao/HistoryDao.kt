package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.NotificationGroupDao
import app.data.entity.NotificationGroupEntity
import java.util.concurrent.Callable

/**
 * Room's generated implementation of [NotificationGroupDao] (table `NotificationGroupEntity`), written by hand:
 * no annotation processor runs.
 */
class HistoryDao(private val database: RoomDatabase) : NotificationGroupDao() {

    private val insertAdapter = object : EntityInsertionAdapter<NotificationGroupEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`orgId`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) = bindGroup(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<NotificationGroupEntity>(database) {
        override fun createQuery() =
            "UPDATE OR REPLACE `NotificationGroupEntity` SET `id` = ?,`name` = ?,`isChecked` = ?,`orgId` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) {
            bindGroup(statement, entity)
            statement.bindLong(5, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<NotificationGroupEntity>(database) {
        override fun createQuery() = "DELETE FROM `NotificationGroupEntity` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) = statement.bindLong(1, entity.id)
    }

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM NotificationGroupEntity"
    }

    private fun bindGroup(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) {
        statement.bindLong(1, entity.id)
        val name = entity.name
        if (name == null) statement.bindNull(2) else statement.bindString(2, name)
        statement.bindLong(3, if (entity.isChecked) 1 else 0)
        statement.bindLong(4, entity.orgId)
    }

    override suspend fun saveGroups(groups: List<NotificationGroupEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(groups) } })
    }

    override fun updateGroup(group: NotificationGroupEntity?) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { group?.let { updateAdapter.handle(it) } }
    }

    override suspend fun removeGroups(oldGroups: List<NotificationGroupEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(oldGroups) } })
    }

    override fun removeGroups(excludeIds: IntArray?) {
        database.assertNotSuspendingTransaction()
        val ids = excludeIds ?: IntArray(0)
        val sql = "DELETE FROM NotificationGroupEntity WHERE id NOT IN (" + ids.joinToString(",") { "?" } + ")"
        val statement = database.compileStatement(sql)
        ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
        database.runInTransaction { statement.executeUpdateDelete() }
    }

    override suspend fun loadGroups(): List<NotificationGroupEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0)
        return CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), Callable {
            androidx.room.util.query(database, query, false, null).use { cursor ->
                val groups = ArrayList<NotificationGroupEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val nameIndex = cursor.getColumnIndexOrThrow("name")
                    groups.add(
                        NotificationGroupEntity(
                            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                            if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                            cursor.getInt(cursor.getColumnIndexOrThrow("isChecked")) != 0,
                            cursor.getLong(cursor.getColumnIndexOrThrow("orgId")),
                        )
                    )
                }
                groups
            }.also { query.release() }
        })
    }

    override suspend fun syncNotificationGroups(groups: ArrayList<NotificationGroupEntity>) {
        database.withTransaction { super.syncNotificationGroups(groups) }
    }

    override fun clearNotificationGroups() {
        database.assertNotSuspendingTransaction()
        val statement = clearStatement.acquire()
        try {
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            clearStatement.release(statement)
        }
    }
}
