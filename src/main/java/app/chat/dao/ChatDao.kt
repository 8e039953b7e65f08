/*
 * Reads and writes chat threads and their participants in the given Room database. The two suspend
 * functions each write inside one transaction: insertChatThreads stores threads through the type-0
 * insertion adapter and participants with replace-on-conflict inserts, and insertCrossRefs stores
 * the thread–participant links. loadParticipants reads participants in bulk for a set of thread
 * ids. MessagesPagingSource calls it once per page, so one query serves all threads of that page.
 */
package app.chat.dao

import android.database.Cursor
import app.chat.entity.ParticipantEntity
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import java.util.ArrayList
import java.util.HashMap
import json.GsonListParser
import androidx.room.RoomSQLiteQuery
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import app.chat.data2.ChatEntity
import app.chat.entity.ParticipantChatThreadCrossRef
import java.util.concurrent.Callable

class ChatDao(val database: MessagesListDB_Impl) {
    /**
     * MessagesPagingSource uses this parser to turn the stored wards JSON back into a list.
     */
    internal val cache = GsonListParser(0)
    val mInsertionAdapter = ChatAndMessageInsertionAdapter(this, database)
    val firstStatement = ChatStatement(database, 0)
    val secondStatement = ChatStatement(database, 1)

    init {
        SharedStatement(database, 0)
    }

    /**
     * Fills the caller's lists in place and returns nothing. Keys are chat thread ids, and each
     * participant linked to a key through `ParticipantChatThreadCrossRef` is appended to that
     * key's list. The map must already hold a list for every id to be filled.
     */
    fun loadParticipants(chats: HashMap<String, ArrayList<ParticipantEntity>>) {
        val keys: Set<String> = chats.keys
        // An empty map would produce IN (), so the method returns before building any SQL.
        if (keys.isEmpty()) {
            return
        }
        // larger key sets are fetched in chunks
        if (chats.size > 999) {
            // Room's helper splits the map into batches and calls this method again for each, so
            // no single query binds more than 999 parameters, the SQLite default limit.
            androidx.room.util.recursiveFetchHashMap(chats, true) { loadParticipants(it) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (")
        val _inputSize: Int = keys.size
        // Adds one ? per key, separated by commas. For keys t1 and t2 the clause ends IN (?,?),
        // and the loop below binds t1 to 1 and t2 to 2 in the set's iteration order.
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_item: String in keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = androidx.room.util.query(database, _stmt, false)
        try {
            // _junction.chatThreadId;
            val _cursorIndexOfThreadId = 10
            // Index 10 is the junction's chatThreadId, the eleventh selected column, and it picks
            // the target list. A participant linked to several requested threads yields one row
            // per thread, so each list gets its own object.
            while (_cursor.moveToNext()) {
                chats.get(_cursor.getString(_cursorIndexOfThreadId))?.let {
                    val _item_1: ParticipantEntity
                    // ParticipantEntity.userId;
                    val _tmpUserId = _cursor.getString(0)
                    // ParticipantEntity.threadId;
                    val _tmpThreadId = _cursor.getString(1)
                    // ParticipantEntity.participantId;
                    val _tmpParticipantId = _cursor.getString(2)
                    // ParticipantEntity.first_name;
                    val _tmpFirstName = _cursor.getString(3)
                    // ParticipantEntity.last_name;
                    val _tmpLastName = _cursor.getString(4)
                    // ParticipantEntity.email;
                    val _tmpEmail = _cursor.getString(5)
                    // ParticipantEntity.avatar_url;
                    val _tmpAvatarUrl = _cursor.getString(6)
                    // ParticipantEntity.type;
                    val _tmpType = _cursor.getString(7)
                    // ParticipantEntity.wards;
                    val _tmpWards = _cursor.getString(8)
                    // ParticipantEntity.translateMessages;
                    val _tmpTranslateMessages = _cursor.getInt(9) != 0
                    _item_1 = ParticipantEntity(_tmpUserId, _tmpThreadId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards, _tmpTranslateMessages)
                    it.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /** Stores threads (rows of `chats`) with their participants, in one transaction. */
    suspend fun insertChatThreads(chats: List<ChatEntity>, participants: List<ParticipantEntity>) {
        // Passing true to CoroutinesRoom.execute runs the block on Room's transaction dispatcher.
        // runInTransaction commits chat and participant rows together, so an exception from either
        // insert rolls back both.
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction {
            mInsertionAdapter.insert(chats)
            val db = database.openHelper.writableDatabase
            participants.forEach { db.insert("ParticipantEntity", SQLiteDatabase.CONFLICT_REPLACE, it.toContentValues()) }
            }
        })
    }

    /** Links participants to their threads. */
    suspend fun insertCrossRefs(crossRefs: List<ParticipantChatThreadCrossRef>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // CONFLICT_REPLACE makes a repeated link overwrite the existing row instead of failing
            // the transaction.
            crossRefs.forEach { db.insert("ParticipantChatThreadCrossRef", SQLiteDatabase.CONFLICT_REPLACE, it.toContentValues()) }
            }
        })
    }
}
