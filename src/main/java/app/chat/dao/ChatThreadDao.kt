/*
 * Reads and writes the `remote_keys` table, which holds a next and a previous key per `thread_id`.
 * Each call runs its SQL on Room's coroutine executor: the writes with the transaction flag set,
 * and the read outside a transaction with a cancellation signal.
 */
package app.chat.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.data2.RemoteKeys
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import java.util.concurrent.Callable

class ChatThreadDao(val database: MessagesListDB_Impl) {
    val deleteAdapter = EntityInsertAdapter(database, 5)
    val clearAdapter = EntityDeleteAdapter(database, 5)

    // The paging keys of a thread's messages (`remote_keys`), one row per thread.

    suspend fun insert(keys: RemoteKeys) {
        // OR REPLACE makes a repeat insert for a thread overwrite the row that clashes on the
        // table's key instead of failing. A null next or previous key is stored as SQL NULL.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `remote_keys` (`thread_id`,`next_key`,`previous_key`) VALUES (?,?,?)",
                arrayOf<Any?>(keys.threadId, keys.nextKey, keys.previousKey)
            )
        })
    }

    suspend fun get(threadId: String): RemoteKeys? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `remote_keys` WHERE `thread_id` = ?", 1)
        statement.bindString(1, threadId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            // Only the first row is read, and no row gives null. A NULL next or previous key stays
            // null rather than becoming a string.
            database.query(statement).use { cursor ->
                if (!cursor.moveToFirst()) null
                else RemoteKeys(
                    cursor.getString(cursor.getColumnIndexOrThrow("thread_id")),
                    cursor.getColumnIndexOrThrow("next_key").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                    cursor.getColumnIndexOrThrow("previous_key").let { if (cursor.isNull(it)) null else cursor.getString(it) }
                )
            }
        })
    }

    suspend fun delete(threadId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // A thread with no row deletes nothing and raises no error.
            database.openHelper.writableDatabase.execSQL("DELETE FROM `remote_keys` WHERE `thread_id` = ?", arrayOf<Any>(threadId))
        })
    }
}
