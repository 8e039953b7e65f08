package app.chat.repository

import androidx.room.CoroutinesRoom
import app.chat.dao.ChatDao
import app.chat.model2.ClassesUiState
import app.core.AppUtils2
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import okhttp3.WebSocket

/**
 * The messages list's threads (ChatThreadsViewModel): the device copy of the current class's threads ([database],
 * the chats table the list pages from), how many of them have unread messages ([unreadCount], following the class
 * chosen in [classesRepository]), a thread marked read once opened ([markThreadAsRead]), and the live
 * subscriptions the list holds ([sockets] and [subscriptionIds] by thread id), stopped with the list, whose
 * [scope] ends with it.
 */
class ThreadsRepository(
    val database: ChatDao,
    val classesRepository: app.classes.ClassesViewModel,
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The open subscription sockets of the list's threads, by thread id. */
    val sockets = HashMap<String, WebSocket>()

    /** Each subscribed thread's subscription id (what the stop command names), by thread id. */
    val subscriptionIds = HashMap<String, String>()

    /** The current class's threads with unread messages, counted again whenever the chats table changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val unreadCount: Flow<Int> = classesRepository.currentClass.flatMapLatest { state: ClassesUiState ->
        val classId = state.data.sectionId
        CoroutinesRoom.createFlow(database.database, false, arrayOf("chats"), Callable {
            val statement = AppUtils2.acquireQuery(1, "SELECT COUNT(*) FROM chats WHERE class_id = ? AND unread_messages = 1")
            statement.bindString(1, classId)
            try {
                database.database.query(statement).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            } finally {
                statement.release()
            }
        })
    }

    /** The thread [threadId] has been opened: its unread messages are read. */
    suspend fun markThreadAsRead(threadId: String) {
        withContext(Dispatchers.IO) {
            database.database.runInTransaction {
                database.database.openHelper.writableDatabase.execSQL(
                    "UPDATE chats SET unread_messages = 0, unread_messages_count = 0 WHERE chatThreadId = ?",
                    arrayOf<Any?>(threadId)
                )
            }
        }
    }
}
