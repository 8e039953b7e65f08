/*
 * Reads and writes a chat's messages, participants, read receipts and `chats` rows in the Room
 * database. Message reads build each MessageAndParticipant from the message row plus two
 * per-message lookups: getParticipant by author and getReadReceipts by message id, which block and
 * so run inside the callable Room executes. The fill methods load relations in bulk: they take a
 * map whose keys are ids, query them with one IN clause and put the rows found into the map's
 * values. Each suspend write hands one SQL statement or transaction to CoroutinesRoom.execute.
 */
package app.chat.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.data2.ChatEntity
import app.chat.entity.MessageAndParticipant
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantEntity
import app.chat.entity.ReadReceiptEntity
import app.core.AppUtils2
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import androidx.room.util.query as roomQuery
import androidx.room.util.recursiveFetchHashMap
import json.GsonListParser
import androidx.room.util.appendPlaceholders
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import java.util.concurrent.Callable

class MessageListDao(val database: MessagesListDB_Impl) {
    /**
     * readLock is handed to toChatEntity when getChatThread converts a `chats` row.
     */
    internal val writeLock = GsonListParser(1)
    internal val readLock = GsonListParser(0)
    /**
     * insertMessage and insertMessages write messages through this adapter, each call inside a
     * transaction.
     */
    val insertionAdapter = ChatAndMessageInsertionAdapter(this, database)
    val participantUpdateAdapter = EntityInsertAdapter(database, 2)
    val threadUpdateAdapter = EntityInsertAdapter(database, 3)
    val messageUpdateAdapter = EntityInsertAdapter(database, 4)
    val readReceiptDeleteAdapter = EntityUpdateAdapter(database, 0)
    val threadDeleteAdapter = EntityDeleteAdapter(database, 1)
    val readReceiptUpdateAdapter = EntityDeleteAdapter(database, 2)
    val messageDeleteAdapter = EntityDeleteAdapter(database, 3)
    val participantDeleteAdapter = EntityDeleteAdapter(database, 4)

    /**
     * Sets each userId key of the map, in place, to the participant row with that userId; keys
     * with no row keep the value they came in with. A map over 999 keys goes to Room's
     * recursiveFetchHashMap, which splits it into smaller maps, calls back here for each and puts
     * the results back; false tells it that the values are single entities, not lists.
     */
    fun fillParticipantsByUserId(map: HashMap<String, ParticipantEntity?>) {
        if (map.keys.isEmpty()) {
            return
        } else if (map.size > 999) {
            // Too many keys for one statement: fetch in smaller batches
            recursiveFetchHashMap(map, false) { fillParticipantsByUserId(it) }
        } else {
            val builder = StringBuilder()
            builder.append("SELECT `userId`,`threadId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`,`translateMessages` FROM `ParticipantEntity` WHERE `userId` IN (")
            val size = map.keys.size
            appendPlaceholders(builder, size)
            builder.append(")")
            val sql = builder.toString()
            // One `?` per key, so the statement is acquired with that many bind slots; for
            // example, 3 keys give `IN (?,?,?)`.
            val acquire = AppUtils2.acquireQuery(size, sql)
            var count4 = 1
            // Bind indexes start at 1 and follow the key set's iteration order, one per
            // placeholder.
            for (userId in map.keys) {
                acquire.bindString(count4, userId)
                ++count4
            }

            roomQuery(database, acquire, false).use { _cursor ->
                val _cursorIndexOfUserId = AppUtils2.getColumnIndex(_cursor, "userId")
                // Without a userId column no row can be matched, so it returns early; the return
                // leaves use, which still closes the cursor.
                if (_cursorIndexOfUserId == -1) {
                    return
                }
                while (_cursor.moveToNext()) {
                    val key = _cursor.getString(_cursorIndexOfUserId)
                    if (map.containsKey(key)){
                        // Values are read by position, which holds only while the SELECT keeps
                        // this column order, from 0 userId to 9 translateMessages.
                        val tmpKey = _cursor.getString(0)
                        val _tmpThreadId = _cursor.getString(1)
                        val _tmpParticipantId = _cursor.getString(2)
                        val _tmpFirstName = _cursor.getString(3)
                        val _tmpLastName = _cursor.getString(4)
                        val _tmpEmail = _cursor.getString(5)
                        val _tmpAvatarUrl = _cursor.getString(6)
                        val _tmpType = _cursor.getString(7)
                        val _tmpWards = _cursor.getString(8)
                        // translateMessages is stored as an integer: 0 gives false, and any other
                        // value, such as 1, gives true.
                        val _tmpTranslateMessages = _cursor.getInt(9) != 0
                        map[key] = ParticipantEntity(tmpKey, _tmpThreadId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards, _tmpTranslateMessages)
                    }
                }
            }
        }
    }

    /**
     * Appends to each thread id's list every participant linked to that thread in
     * ParticipantChatThreadCrossRef. Lists are only added to, so items already in them stay, and a
     * participant linked to two threads in the map lands in both lists. Batching over 999 keys
     * works as in fillParticipantsByUserId, with true because the values are lists.
     */
    fun fillParticipantsByThreadId(map: HashMap<String, ArrayList<ParticipantEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()){
            return
        } else if (map.size > 999) {
            // Too many keys for one statement: fetch in smaller batches
            recursiveFetchHashMap(map, true) { fillParticipantsByThreadId(it) }
        } else {
            val builder = StringBuilder()
            // `_junction.chatThreadId` is selected last, as column 10, so each row is routed to
            // the thread it was matched by rather than by the participant's own threadId column.
            builder.append("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`threadId` AS `threadId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,`ParticipantEntity`.`translateMessages` AS `translateMessages`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (")
            val arraySize = map.keys.size
            appendPlaceholders(builder, arraySize)
            builder.append(")")
            val query = builder.toString()
            val queryObj = AppUtils2.acquireQuery(arraySize, query)
            var stringIndex10 = 1

            for (userId in keySet) {
                queryObj.bindString(stringIndex10, userId)
                stringIndex10++
            }

            roomQuery(database, queryObj, false).use { cursor ->
                while (cursor.moveToNext()) {
                    // A thread id that is not in the map gives null, and the row is skipped.
                    val list = map[cursor.getString(10)]
                    if (list != null) {
                        val _tmpUserId: String = cursor.getString(0)
                        val _tmpThreadId: String = cursor.getString(1)
                        // Nullable columns go through orEmpty below, so a NULL email, for
                        // instance, becomes "" in the entity.
                        val _tmpParticipantId: String? = cursor.getString(2)
                        val _tmpFirstName: String = cursor.getString(3)
                        val _tmpLastName: String = cursor.getString(4)
                        val _tmpEmail: String? = cursor.getString(5)
                        val _tmpAvatarUrl: String? = cursor.getString(6)
                        val _tmpType: String? = cursor.getString(7)
                        val _tmpWards: String? = cursor.getString(8)
                        val _tmpTranslateMessages: Boolean = cursor.getInt(9) != 0
                        list.add(
                            ParticipantEntity(
                                _tmpUserId,
                                _tmpThreadId,
                                _tmpParticipantId.orEmpty(),
                                _tmpFirstName,
                                _tmpLastName,
                                _tmpEmail.orEmpty(),
                                _tmpAvatarUrl.orEmpty(),
                                _tmpType.orEmpty(),
                                _tmpWards.orEmpty(),
                                _tmpTranslateMessages
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Appends the read receipts of each thread id key to that key's list, batching maps over 999
     * keys as the other fill methods do. A thread with no receipts keeps its list unchanged.
     */
    fun fillReadReceiptsByThreadId(map: HashMap<String, ArrayList<ReadReceiptEntity>>) {
        if (map.keys.isEmpty()) {
            return
        } else if (map.size > 999) {
            // Too many keys for one statement: fetch in smaller batches
            recursiveFetchHashMap(map, true) { fillReadReceiptsByThreadId(it) }
        } else {
            val builder = StringBuilder()
            builder.append("SELECT `thread_id`,`message_id`,`user_id`,`read_at_timestamp` FROM `ReadReceiptEntity` WHERE `thread_id` IN (")
            val _inputSize = map.keys.size
            appendPlaceholders(builder, _inputSize)
            builder.append(")")
            val _sql = builder.toString()
            val _stmt = AppUtils2.acquireQuery(_inputSize, _sql)
            var _argIndex = 1
            for (_item in map.keys) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }

            roomQuery(database, _stmt, false).use { _cursor ->
                val _cursorIndexOfThreadId = AppUtils2.getColumnIndex(_cursor, "thread_id")
                // With no thread_id column no row can be routed, so it returns early; use still
                // closes the cursor.
                if (_cursorIndexOfThreadId == -1) {
                    return
                }
                while (_cursor.moveToNext()) {
                    val _tmpKey = _cursor.getString(_cursorIndexOfThreadId)
                    val _tmpList = map[_tmpKey]
                    if (_tmpList != null) {
                        val _tmpThreadId: String
                        // Position 0 is thread_id again, the same value as the key just read.
                        _tmpThreadId = _cursor.getString(0)
                        // A NULL message_id becomes "", the same value updateLastMessageReadAt
                        // stores for thread-level receipts.
                        val _tmpMessageId: String? = _cursor.getString(1)
                        val _tmpUserId: String = _cursor.getString(2)
                        val _tmpReadAtTimestamp: Long = _cursor.getLong(3)
                        _tmpList.add(
                            ReadReceiptEntity(
                                readAtTimestamp = _tmpReadAtTimestamp,
                                threadId = _tmpThreadId,
                                messageId = _tmpMessageId.orEmpty(),
                                userId = _tmpUserId
                            )
                        )
                    }
                }
            }
        }
    }

    /** A thread's messages with their authors and read receipts, newest first, again whenever they change. */
    fun queryMessages(chatThreadId: String): kotlinx.coroutines.flow.Flow<List<MessageAndParticipant>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("MessageEntity", "ParticipantEntity", "ReadReceiptEntity"), Callable {
            // Room's flow runs this callable when collected and again whenever MessageEntity,
            // ParticipantEntity or ReadReceiptEntity changes, so any new receipt re-reads the
            // whole thread. The statement is acquired inside the callable, so each run has its own
            // and releases it in the finally below.
            val statement = AppUtils2.acquireQuery(1, "SELECT * FROM MessageEntity WHERE chat_thread_id = ? ORDER BY created_at DESC")
            statement.bindString(1, chatThreadId)
            try {
                val messages = ArrayList<MessageEntity>()
                // All messages are gathered first, so this cursor is closed before the per-message
                // lookups open theirs.
                database.query(statement).use { while (it.moveToNext()) messages.add(it.toMessageEntity()) }
                // Each message costs two more queries: its author's participant, which is null if
                // there is no row, and the receipts with its messageId. The list stays newest
                // first.
                messages.map { MessageAndParticipant(it, getParticipant(it.createdBy), getReadReceipts(it.messageId)) }
            } finally {
                statement.release()
            }
        })

    /** A message with its author and the read receipts of it (Room's relation query). */
    suspend fun getMessageById(id: String): MessageAndParticipant? {
        val _statement = AppUtils2.acquireQuery(1, """
        SELECT * FROM MessageEntity WHERE message_id = ? 
        """.trimIndent())
        var _argIndex = 1
        _statement.bindString(_argIndex, id)
        val _cancellationSignal = CancellationSignal()

        // The true flag runs the read and both lookups in one transaction, so message, author and
        // receipts come from the same database state.
        return CoroutinesRoom.execute(
            database,
            true,
            _cancellationSignal,
            Callable {
                // With no row the result is null and no lookup runs; only the first row is used.
                val message = database.query(_statement).use { if (it.moveToFirst()) it.toMessageEntity() else null }
                message?.let { MessageAndParticipant(it, getParticipant(it.createdBy), getReadReceipts(it.messageId)) }
            },
        )
    }

    /**
     * Returns the first ParticipantEntity row with this userId, or null. It blocks, so
     * queryMessages and getMessageById call it from inside callables already on Room's executor.
     */
    fun getParticipant(userId: String): ParticipantEntity? {
        val _sql = "SELECT * FROM ParticipantEntity WHERE userId == ?"
        val _statement = AppUtils2.acquireQuery(1, _sql)
        var _argIndex = 1
        _statement.bindString(_argIndex, userId)

        database.assertNotSuspendingTransaction()
        val _cursor = roomQuery(database, _statement, false)

        return try {
            // Column indexes are looked up by name once, before any row is read, so the table's
            // column order does not matter here.
            val _cursorIndexOfUserId = AppUtils2.getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfThreadId = AppUtils2.getColumnIndexOrThrow(_cursor, "threadId")
            val _cursorIndexOfParticipantId = AppUtils2.getColumnIndexOrThrow(_cursor, "participantId")
            val _cursorIndexOfFirstName = AppUtils2.getColumnIndexOrThrow(_cursor, "first_name")
            val _cursorIndexOfLastName = AppUtils2.getColumnIndexOrThrow(_cursor, "last_name")
            val _cursorIndexOfEmail = AppUtils2.getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfAvatarUrl = AppUtils2.getColumnIndexOrThrow(_cursor, "avatar_url")
            val _cursorIndexOfType = AppUtils2.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfWards = AppUtils2.getColumnIndexOrThrow(_cursor, "wards")
            val _cursorIndexOfTranslateMessages = AppUtils2.getColumnIndexOrThrow(_cursor, "translateMessages")

            // Only the first matching row is read; any further rows with the same userId are
            // ignored.
            if (_cursor.moveToFirst()) {
                val tmpKey: String
                val _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                tmpKey = _tmpUserId
                val _tmpThreadId: String
                _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId)
                val _tmpParticipantId: String?
                _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId)
                val _tmpFirstName: String
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                val _tmpLastName: String
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                val _tmpEmail: String?
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                val _tmpAvatarUrl: String?
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
                val _tmpType: String?
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpWards: String?
                _tmpWards = _cursor.getString(_cursorIndexOfWards)
                val _tmpTranslateMessages: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfTranslateMessages)
                // 0 gives false; any other stored value gives true.
                _tmpTranslateMessages = _tmp != 0
                ParticipantEntity(tmpKey, _tmpThreadId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards, _tmpTranslateMessages)
            } else {
                null
            }
        } finally {
            // The finally closes the cursor and returns the statement to Room's pool even when
            // reading the row throws.
            _cursor.close()
            _statement.release()
        }
    }

    // Writes of the chat repository, each in one transaction on Room's query executor.

    suspend fun insertMessage(message: MessageEntity) {
        // runInTransaction commits only if the adapter call returns. For insertMessages the whole
        // list is one transaction, so an exception partway through leaves none of it written.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertionAdapter.insert(message) } })
    }

    suspend fun insertMessages(messages: List<MessageEntity>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertionAdapter.insert(messages) } })
    }

    suspend fun insertParticipant(participant: ParticipantEntity) {
        // A single participant takes the list path, so it gets the same replace-on-conflict write.
        insertParticipantsList(listOf(participant))
    }

    suspend fun insertParticipantsList(participants: List<ParticipantEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction {
                val db = database.openHelper.writableDatabase
                // CONFLICT_REPLACE removes a row that clashes with the new one on a unique key
                // before writing, so re-inserting a participant updates it; all rows go in one
                // transaction.
                participants.forEach { db.insert("ParticipantEntity", SQLiteDatabase.CONFLICT_REPLACE, it.toContentValues()) }
            }
        })
    }

    suspend fun updateMessageFlagged(backendId: String, isFlagged: Boolean) {
        // The flag is stored as 1 or 0 and matched on backendId, not message_id. No matching row
        // changes nothing and raises no error.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `MessageEntity` SET `flagged` = ? WHERE `backendId` = ?", arrayOf<Any>(if (isFlagged) 1 else 0, backendId)
            )
        })
    }

    /** A thread's messages still being sent (status 1) are failed ones (status 2): their sending was stopped. */
    suspend fun updateMessageStatus(chatThreadId: String) {
        // Only rows with status 1 change, so a thread with nothing being sent is left as it is,
        // and a second call changes nothing more.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `MessageEntity` SET `status` = 2 WHERE `chat_thread_id` = ? AND `status` = 1", arrayOf<Any>(chatThreadId)
            )
        })
    }

    /** Whether the thread's translations banner shows, as the thread [chat] now has it. */
    suspend fun updateTranslationBannerState(chat: app.chat.models.ChatUI) {
        // The row is found by chat.id.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `chats` SET `show_translate_banner` = ? WHERE `chatThreadId` = ?", arrayOf<Any>(if (chat.showTranslateBanner) 1 else 0, chat.id)
            )
        })
    }

    /** Removes a message kept on the device (one that failed to send), by its delivery id. */
    suspend fun deleteMessage(messageId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL("DELETE FROM `MessageEntity` WHERE `message_id` = ?", arrayOf<Any>(messageId))
        })
    }

    /** Stores a participant's last read time of a thread as the thread's read receipt. */
    suspend fun updateLastMessageReadAt(lastMessageReadAt: LastMessageReadAtDTO) {
        // message_id is written as "", since the receipt belongs to the thread, not a message, so
        // getReadReceipts for a real message id does not return it. OR REPLACE lets a later read
        // time overwrite a row that clashes on the table's key.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `ReadReceiptEntity` (`thread_id`,`message_id`,`user_id`,`read_at_timestamp`) VALUES (?,?,?,?)",
                arrayOf<Any>(lastMessageReadAt.chatThreadId, "", lastMessageReadAt.participantId, lastMessageReadAt.lastMessageReadAt)
            )
        })
    }

    /** Stores a read receipt of a thread (a participant's last read time). */
    suspend fun updateLastMessageReadAt(receipt: ReadReceiptEntity) {
        // Unlike the DTO overload, this one writes the entity's own messageId.
        CoroutinesRoom.execute(database, true, Callable {
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `ReadReceiptEntity` (`thread_id`,`message_id`,`user_id`,`read_at_timestamp`) VALUES (?,?,?,?)",
                arrayOf<Any>(receipt.threadId, receipt.messageId, receipt.userId, receipt.readAtTimestamp)
            )
        })
    }

    /**
     * Returns the thread's `chats` row, or null. The read runs outside a transaction, and the
     * signal lets a cancelled coroutine stop the query.
     */
    suspend fun getChatThread(chatThreadId: String): ChatEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM `chats` WHERE `chatThreadId` = ?", 1)
        statement.bindString(1, chatThreadId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            database.query(statement).use { cursor -> if (cursor.moveToFirst()) cursor.toChatEntity(readLock) else null }
        })
    }

    /** The read receipts of a message. */
    fun getReadReceipts(messageId: String): ArrayList<ReadReceiptEntity> {
        // Returns the receipts in the order SQLite gives them, or an empty list, not null, when
        // the message has none. It blocks and runs inside its callers' callables.
        val statement = RoomSQLiteQuery.acquire("SELECT `thread_id`,`message_id`,`user_id`,`read_at_timestamp` FROM `ReadReceiptEntity` WHERE `message_id` = ?", 1)
        statement.bindString(1, messageId)
        return database.query(statement).use { cursor ->
            val receipts = ArrayList<ReadReceiptEntity>()
            while (cursor.moveToNext()) {
                // Values are read by position in the SELECT's order: thread_id, message_id,
                // user_id, read_at_timestamp.
                receipts.add(ReadReceiptEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)))
            }
            receipts
        }.also { statement.release() }
    }
}
