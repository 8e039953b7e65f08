package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.data2.RemoteKeys
import app.chat.entity.ParticipantEntity

/**
 * The chat DAOs' insert-or-replace adapters besides threads and messages (Room's generated EntityInsertionAdapters,
 * one class for all; [kind] selects the table): 2 participants, 5 a thread's paging keys.
 */
class EntityInsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        2 -> "INSERT OR REPLACE INTO `ParticipantEntity` (`userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `remote_keys` (`thread_id`,`next_key`,`previous_key`) VALUES (?,?,?)"
        else -> throw IllegalStateException("No chat insert of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            2 -> {
                entity as ParticipantEntity
                statement.bindString(1, entity.userId)
                statement.bindString(2, entity.threadId)
                statement.bindString(3, entity.id)
                statement.bindString(4, entity.firstName)
                statement.bindString(5, entity.lastName)
                statement.bindString(6, entity.email)
                statement.bindString(7, entity.avatarUrl)
                statement.bindString(8, entity.type)
                statement.bindString(9, entity.wards)
                statement.bindLong(10, if (entity.translateMessages) 1L else 0L)
            }
            else -> {
                entity as RemoteKeys
                statement.bindString(1, entity.threadId)
                entity.nextKey?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
                entity.previousKey?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            }
        }
    }
}
