// Stands in for WorkManager's SystemIdInfoDao_Impl statements (package-private anonymous classes there):
// the insert of a SystemIdInfo row (kind 12) and the two deletes (13: by work spec id and generation,
// 14: by work spec id), on Room's EntityInsertionAdapter and SharedSQLiteStatement.
package app.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.SystemIdInfo

class InsertAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<SystemIdInfo>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SystemIdInfo) {
        statement.bindString(1, entity.workSpecId)
        statement.bindLong(2, entity.generation.toLong())
        statement.bindLong(3, entity.systemId.toLong())
    }
}

class SqlStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        13 -> "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?"
        else -> "DELETE FROM SystemIdInfo where work_spec_id=?"
    }
}
