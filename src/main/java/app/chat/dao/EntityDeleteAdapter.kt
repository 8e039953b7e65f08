package app.chat.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The chat DAOs' prepared update/delete statements (Room's generated SharedSQLiteStatements, one class for all;
 * [kind] selects the statement). Arguments are bound by the callers (FlagUpdateTask, TimestampUpdateTask, the DAOs).
 */
class EntityDeleteAdapter(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        // (flagged, flag id): a message's reported state
        2 -> "UPDATE `MessageEntity` SET `flagged` = ? WHERE `flag_id` = ?"
        // (time, thread id): when the reader last read a thread
        3 -> "UPDATE `chats` SET `last_message_read_at` = ? WHERE `chatThreadId` = ?"
        // (shown, thread id): whether a thread offers to translate its messages
        4 -> "UPDATE `chats` SET `show_translate_banner` = ? WHERE `chatThreadId` = ?"
        // (thread id): a thread's paging keys
        5 -> "DELETE FROM `remote_keys` WHERE `thread_id` = ?"
        else -> throw IllegalStateException("No chat statement of kind $kind")
    }
}
