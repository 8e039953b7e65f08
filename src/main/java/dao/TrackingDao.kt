package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.SchoolDao
import app.data.entity.SchoolEntity
import java.util.concurrent.Callable

/** Room's generated implementation of [SchoolDao] (table `schools`), written by hand: no annotation processor runs. */
class TrackingDao(private val database: RoomDatabase) : SchoolDao() {

    private val insertAdapter = object : EntityInsertionAdapter<SchoolEntity>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `schools` (`id`,`name`,`orgAlias`,`token`,`checked`,`isHomeFeedEnabled`,`isValsaLinEnabled`,`position`,`appButtonText`,`appToggleName`,`logoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SchoolEntity) = bindSchool(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<SchoolEntity>(database) {
        override fun createQuery() =
            "UPDATE OR REPLACE `schools` SET `id` = ?,`name` = ?,`orgAlias` = ?,`token` = ?,`checked` = ?,`isHomeFeedEnabled` = ?,`isValsaLinEnabled` = ?,`position` = ?,`appButtonText` = ?,`appToggleName` = ?,`logoUrl` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SchoolEntity) {
            bindSchool(statement, entity)
            statement.bindLong(12, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<SchoolEntity>(database) {
        override fun createQuery() = "DELETE FROM `schools` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SchoolEntity) = statement.bindLong(1, entity.id)
    }

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "delete from schools"
    }

    private val checkStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "update schools set checked = 1 where id = ?"
    }

    private val uncheckStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "update schools set checked = 0 where id = ?"
    }

    private fun bindSchool(statement: SupportSQLiteStatement, entity: SchoolEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.orgAlias)
        statement.bindString(4, entity.token)
        statement.bindLong(5, if (entity.checked) 1 else 0)
        statement.bindLong(6, if (entity.isHomeFeedEnabled) 1 else 0)
        statement.bindLong(7, if (entity.isValsaLinEnabled) 1 else 0)
        statement.bindLong(8, entity.position.toLong())
        statement.bindString(9, entity.appButtonText)
        statement.bindString(10, entity.appToggleName)
        statement.bindString(11, entity.logoUrl)
    }

    override suspend fun saveSchools(schools: List<SchoolEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(schools) } })
    }

    override suspend fun updateSchool(school: SchoolEntity) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { updateAdapter.handle(school) } })
    }

    override suspend fun removeSchools(schools: List<SchoolEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { deleteAdapter.handleMultiple(schools) } })
    }

    override suspend fun clearSchools() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = clearStatement.acquire()
            try {
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                clearStatement.release(statement)
            }
        })
    }

    override suspend fun loadSchools(): List<SchoolEntity> {
        val query = RoomSQLiteQuery.acquire("select * from schools", 0)
        return CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), Callable {
            androidx.room.util.query(database, query, false, null).use { cursor -> readSchools(cursor) }.also { query.release() }
        })
    }

    override suspend fun checkSchool(id: Long) = runWithId(checkStatement, id)

    override suspend fun uncheckSchool(id: Long) = runWithId(uncheckStatement, id)

    private suspend fun runWithId(shared: SharedSQLiteStatement, id: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = shared.acquire()
            statement.bindLong(1, id)
            try {
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                shared.release(statement)
            }
        })
    }

    override suspend fun replaceSchools(list: ArrayList<SchoolEntity>) {
        database.withTransaction { super.replaceSchools(list) }
    }

    private fun readSchools(cursor: Cursor): List<SchoolEntity> {
        val schools = ArrayList<SchoolEntity>(cursor.count)
        while (cursor.moveToNext()) {
            schools.add(
                SchoolEntity(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("orgAlias")),
                    cursor.getString(cursor.getColumnIndexOrThrow("token")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("checked")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("isHomeFeedEnabled")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("isValsaLinEnabled")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("position")),
                    cursor.getString(cursor.getColumnIndexOrThrow("appButtonText")),
                    cursor.getString(cursor.getColumnIndexOrThrow("appToggleName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("logoUrl")),
                )
            )
        }
        return schools
    }
}
