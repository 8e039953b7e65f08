package app.chat

import androidx.room.RoomSQLiteQuery
import app.chat.data.ChatRepository
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FindChatThreadUseCase's lookup (FindThreadCoroutine; the release build left it under this name): the thread of
 * class [classId] whose participants are exactly [participants] and the signed-in user, from the device copy of the
 * threads (the chats table and its participant links). [SuccessWithStringRes] with the thread, else
 * [ErrorWithStringRes] with code 5 (no such thread: BehaviorNoteSender then creates it). [clientId] is the user's
 * client, which every thread of the device copy belongs to.
 */
suspend fun ChatRepository.createChatThread(classId: String, clientId: String, participants: List<String>): FormsStatus {
    val members = (participants + currentUserId()).filter { it.isNotEmpty() }.distinct()
    val marks = members.joinToString(",") { "?" }
    val sql = "SELECT chatThreadId FROM chats WHERE class_id = ? " +
        "AND (SELECT COUNT(*) FROM ParticipantChatThreadCrossRef r WHERE r.chatThreadId = chats.chatThreadId) = ${members.size} " +
        "AND (SELECT COUNT(*) FROM ParticipantChatThreadCrossRef r WHERE r.chatThreadId = chats.chatThreadId AND r.userId IN ($marks)) = ${members.size} " +
        "ORDER BY last_message_send_at DESC LIMIT 1"
    val threadId = withContext(Dispatchers.IO) {
        val query = RoomSQLiteQuery.acquire(sql, members.size + 1)
        query.bindString(1, classId)
        members.forEachIndexed { index, userId -> query.bindString(index + 2, userId) }
        try {
            threadDao.database.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } finally {
            query.release()
        }
    } ?: return ErrorWithStringRes(null, "No thread with these participants", 5)
    return SuccessWithStringRes(getChatThread(threadId))
}
