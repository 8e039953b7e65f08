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
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import app.model3.RoomsUser
import app.socket.SocketListener
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.MonitorIDsDTO
import com.branelor.chat.provider.repository.remote.models.SubscriptionInit
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import preferences.SharedPreferencesManager
import rooms.RoomRepository
import timber.log.Timber

/**
 * The messages list's threads (ChatThreadsViewModel): the device copy of the current class's threads ([database],
 * the chats table the list pages from), how many of them have unread messages ([unreadCount], following the class
 * chosen in [classesRepository]), a thread marked read once opened ([markThreadAsRead]), and the live
 * subscriptions the list holds ([sockets] and [subscriptionIds], opened by [monitor]), stopped with the list, whose
 * [scope] ends with it.
 */
class ThreadsRepository(
    val database: ChatDao,
    val classesRepository: app.classes.ClassesViewModel,
    private val socketClient: OkHttpClient,
    private val preferences: SharedPreferencesManager,
    private val roomRepository: RoomRepository,
    /** The chat repository the list's remote mediator (app.chat3.CachedValueUseCase) fetches and stores threads through. */
    val chatRepository: app.chat.data.ChatRepository,
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The open subscription sockets of the list's threads, by the class id [monitor] opened them for. */
    val sockets = HashMap<String, WebSocket>()

    /** Each subscription's id (what the stop command names), by the same key as [sockets]. */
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

    /**
     * Follows the class [classId]'s threads on the chat socket (the address the rooms DNS settings stored under
     * [KEY_WS_CHAT_URL]), once per class: the connection's init is sent as it opens, then, once the server
     * acknowledges it, the subscribe command naming the class ([MonitorIDsDTO] under a new subscription id, kept in
     * [subscriptionIds] for the stop command the list sends when it ends). Each message the socket then brings is
     * written into the thread's row of the chats table (its last message; unread unless the signed-in user, the
     * rooms profile [roomRepository] keeps, sent it), which the list pages from.
     */
    fun monitor(classId: String) {
        if (classId.isEmpty() || sockets.containsKey(classId)) return
        val url = preferences.getString(KEY_WS_CHAT_URL, "").ifEmpty { return }
        val subscriptionId = UUID.randomUUID().toString()
        val subscribe = Gson().toJson(MonitorIDsDTO(id = subscriptionId, body = classId)).replace("\\\\n", "")
        val listener = SocketListener(scope, listOf(subscribe), socketClient, url)
        val socket = listener.webSocket ?: return
        socket.send(Gson().toJson(SubscriptionInit()).replace("\\\\n", ""))
        sockets[classId] = socket
        subscriptionIds[classId] = subscriptionId
        scope.launch {
            try {
                listener.outbox.consumeEach { update ->
                    val body = update.message?.body
                    if (update.exception != null || body.isNullOrEmpty()) return@consumeEach
                    try {
                        onThreadMessage(body)
                    } catch (e: Exception) {
                        Timber.e("Error Occurred : ${e.message}")
                    }
                }
            } finally {
                // The list ended ([scope] cancelled, after its stop command): the socket closes behind that command.
                listener.webSocket?.close(1000, null)
            }
        }
    }

    /** A socket update ([BodyDTO] carrying a [MessageDTO]): the message becomes its thread's last one. */
    private suspend fun onThreadMessage(json: String) {
        val gson = Gson()
        val message = gson.fromJson(gson.fromJson(json, BodyDTO::class.java)?.payload, MessageDTO::class.java) ?: return
        val threadId = message.chatThreadId.orEmpty().ifEmpty { return }
        val userId = (roomRepository.config.database.state.value as RoomsUser?)?.userId.orEmpty() // the stored rooms profile
        val unread = if (message.createdBy?.userId != null && message.createdBy.userId != userId) 1 else 0
        withContext(Dispatchers.IO) {
            database.database.runInTransaction {
                database.database.openHelper.writableDatabase.execSQL(
                    "UPDATE chats SET last_message_content = ?, last_message_send_at = ?, " +
                        "unread_messages = MAX(unread_messages, ?), unread_messages_count = unread_messages_count + ? " +
                        "WHERE chatThreadId = ?",
                    arrayOf<Any?>(message.content.orEmpty(), message.createdAt.orEmpty(), unread, unread, threadId)
                )
            }
        }
    }

    companion object {
        /** The chat socket's address in the settings (WardStore keeps the DNS settings' lmsChatWebsocketsUrl there). */
        const val KEY_WS_CHAT_URL = "ws_chat_url"
    }
}
