package app.chat.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.entity.ReadReceiptEntity

/**
 * ChatDao's prepared statements (Room's generated SharedSQLiteStatements, merged into one class; [kind] selects the
 * statement). Nothing in the sources runs them, so their SQL is not known: asking for it fails.
 */
class ChatStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw IllegalStateException("No ChatDao statement of kind $kind")
}

/** A further ChatDao prepared statement (Room's generated SharedSQLiteStatement), created but never run. */
class SharedStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = throw IllegalStateException("No ChatDao statement of kind $kind")
}

/**
 * MessageListDao's delete/update adapters (Room's generated EntityDeletionOrUpdateAdapters, one class for all;
 * [kind] selects the table): 0 read receipts, by their primary key.
 */
class EntityUpdateAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `ReadReceiptEntity` WHERE `thread_id` = ?"
        else -> throw IllegalStateException("No chat delete/update adapter of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        statement.bindString(1, (entity as ReadReceiptEntity).threadId)
    }
}
