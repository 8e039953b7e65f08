package app.chat.data

import app.chat.dao.ChatDao
import app.chat.dao.ChatThreadDao
import app.chat.dao.MessageListDao
import app.chat.dao.MessagesPagingSource
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessWithStringRes
import app.core.toEpochMillis
import androidx.room.RoomSQLiteQuery
import app.chat.dto.ChatThread
import app.chat.dto.ChatThreadMessagesList
import app.chat.dto.MessageThread
import app.chat.dto.Participant
import app.chat.entity.ParticipantChatThreadCrossRef
import app.chat.data2.ChatEntity
import app.chat.data2.RemoteKeys
import app.chat.mapper.MessageMapper
import app.chat.remote.ChatRemoteApi
import app.chat.result.ApiError
import app.chat.result.ApiNetworkError
import app.chat.result.ApiSuccess
import app.chat.model2.ErrorResult
import app.chat.result.RepositoryResult
import app.chat.model2.SuccessResult
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.data.DefaultError
import app.model3.RoomsUser
import app.serialization.ResultUtils
import app.core.network.safeApiCall
import app.core.network.safeResultCall
import app.core.outcome.Outcome
import app.core.outcome.OutcomeFailure
import app.core.outcome.OutcomeSuccess
import app.coroutines.DispatcherProvider
import app.helpers.hasSingleItem
import app.helpers.isNotNullOrEmpty
import app.layout.ConfigHolder
import app.socket.SocketCommandSender
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import com.branelor.chat.provider.repository.remote.models.MercurySubscriptionDisconnectCommand
import com.branelor.chat.provider.repository.remote.models.MonitorIDsDTO
import com.branelor.chat.provider.repository.remote.models.SubscriptionInit
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.chat.provider.repository.remote.models.TranslateBannerDismissed
import com.branelor.chat.provider.repository.remote.models.UpdateParticipantDTO
import com.google.gson.Gson
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatRepository(
    val api: ChatRemoteApi,
    val mapper: MessageMapper,
    private val messagesThreadDao: MessageListDao,
    private val messagesListDao: ChatDao,
    private val remoteKeysDao: ChatThreadDao,
    private val webSocketFactory: app.network.WebSocketFactory,
    private val dispatchersProvider: DispatcherProvider,
    private val getRoomsUser: ConfigHolder
) {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The messages DAO, as the repository's helpers name it. */
    val threadDao: MessageListDao get() = messagesThreadDao

    private val subscriptions = HashMap<String, SocketCommandSender>()

    val threadFlow = MutableStateFlow<Message?>(null)
    val threadFlowView = threadFlow

    private val threadInfoFlow = MutableStateFlow<MessageThread?>(null)

    private val sessionId = UUID.randomUUID()

    val gson = Gson()

    private val lastReadUpdateFlow = MutableStateFlow(0)
    val lastReadUpdates = lastReadUpdateFlow
    private var lastReadUpdateCount = 0

    var active = true // read by the socket's message handling (ProcessIncomingMessage)

    private suspend fun updateMessageFlag(message: Message) {
        if (message.id.isNotNullOrEmpty()) {
            messagesThreadDao.updateMessageFlagged(message.id, message.isFlagged)
        }
    }

    /**
     * Handles a socket body carrying a participant's last read time.
     */
    private fun onLastMessageReadAt(json: String) {
        val lastMessageReadAt =
            gson.fromJson(gson.fromJson(json, BodyDTO::class.java).payload, LastMessageReadAtDTO::class.java)!!
        updateLastMessageReadAt(lastMessageReadAt)
        lastReadUpdateFlow.value = ++lastReadUpdateCount
    }

    private fun logError(e: Throwable?) {
        Timber.e("Error occurred : ${e?.message}")
    }

    private fun updateLastMessageReadAt(lastMessageReadAt: LastMessageReadAtDTO) {
        scope.launch { messagesThreadDao.updateLastMessageReadAt(lastMessageReadAt) }
    }

    /**
     * Saves participants.
     */
    private suspend fun saveParticipants(participants: List<Participant>) {
        messagesThreadDao.insertParticipantsList(participants.map { MessageMapper.toParticipantDto("", it, participants) })
    }

    suspend fun createChatThread(title: String, participants: List<String>): RepositoryResult<ChatThread> {
        return when (val result = safeApiCall { api.createChatThread(title, participants) }) {
            is ApiSuccess -> {
                val userId = (ResultUtils.getOrNull(getRoomsUser.fetch()) as RoomsUser?)?.userId
                val chatThread = mapper.toChatThread(result.data, userId ?: "")
                updateChatThreadInfo(chatThread.id, chatThread.title)
                saveChatThread(chatThread)
                SuccessResult(chatThread)
            }
            is ApiError -> ErrorResult(null, result.message, result.code)
            // 99999 marks a failure without a server response.
            is ApiNetworkError -> ErrorResult(null, result.exception.message.orEmpty(), 99999)
        }
    }

    /**
     * Sends [message] (already stored as pending) to its thread: stored again as sent (status 3) once the server has
     * it, as failed (status 2) otherwise, with the server's code (99999: no response).
     */
    suspend fun sendMessage(message: Message): SendMessageResult {
        val result = safeApiCall { CreateThreadWithMessage(this, message, true)() }
        val sent = result is ApiSuccess
        insertMessage(message.copy(status = if (sent) 3 else 2))
        return when (result) {
            is ApiSuccess -> SendMessageResult.Success
            is ApiError -> SendMessageResult.Error(result.code, result.message)
            is ApiNetworkError -> SendMessageResult.Error(99999, result.exception.message.orEmpty())
        }
    }

    suspend fun deleteRemoteKeys(id: String) {
        remoteKeysDao.delete(id)
    }

    suspend fun updateChatThread(
        chatThreadId: String,
        title: String,
        participants: List<String>
    ): RepositoryResult<ChatThread> {
        return when (val result = safeApiCall { api.updateChatThread(chatThreadId, title, participants) }) {
            is ApiSuccess -> {
                val userId = (ResultUtils.getOrNull(getRoomsUser.fetch()) as RoomsUser?)?.userId
                SuccessResult(mapper.toChatThread(result.data, userId ?: ""))
            }
            is ApiError -> ErrorResult(null, result.message, result.code)
            is ApiNetworkError -> ErrorResult(null, result.exception.message.orEmpty(), 99999)
        }
    }

    suspend fun getAttachments(chatThreadId: String, userId: String, pageToken: String? = null): Outcome<ChatThreadMessagesList> {
        val response = try {
            api.getMessages(chatThreadId, userId, "MESSAGES_FILTER_ATTACHMENTS", "IGNORE_LAST_MESSAGE_READ_AT", pageToken)
        } catch (e: Exception) {
            return OutcomeFailure()
        }
        if (!response.isSuccessful) return OutcomeFailure()
        val body = response.body() ?: return OutcomeFailure()
        return OutcomeSuccess(mapper.toChatThreadMessages(body))
    }

    suspend fun getChatThreadMessages(
        chatThreadId: String,
        userId: String,
        date: Long,
        direction: String
    ): RepositoryResult<ChatThreadMessagesList> {
        val result = safeResultCall { api.getChatThreadMessages(chatThreadId, userId, date, direction) }
        if (result !is SuccessResult) return ErrorResult(null, result.message, result.errorCode)
        val body = result.data as ChatThreadMessagesDTO?
        val messagesList = mapper.toChatThreadMessages(body)
        val participants = ArrayList<Participant>()
        participants.addAll((body?.participants ?: emptyList()).map { mapper.toParticipant(it, emptyList()) })

        val participantDTOs = body?.participants ?: emptyList()
        val title = if (participantDTOs.hasSingleItem()) {
            participantDTOs.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { "${it.firstName} ${it.lastName}" } ?: ""
        } else {
            participantDTOs.sortedWith(compareBy { it.firstName }).joinToString { "${it.firstName} ${it.lastName}" }
        }
        updateChatThreadInfo(chatThreadId, title)
        insertMessages(messagesList.messages)
        saveParticipants(participants)

        participants.forEach { participant ->
            updateLastMessageReadAt(
                LastMessageReadAtDTO(chatThreadId, participant.id, participant.lastMessageReadAt)
            )
        }
        return SuccessResult(messagesList)
    }

    /**
     * Fetches staff participants for a thread.
     */
    suspend fun getStaffParticipants(userId: String, threadId: String): List<Participant> {
        val response = api.getParticipants(threadId, userId)
        if (!response.isSuccessful) return emptyList()
        val body = response.body()
        val groups = mutableListOf(body?.teachers ?: emptyList())
        groups.add(body?.students ?: emptyList())
        body?.students?.forEach { student -> groups.add(student.guardians ?: emptyList()) }

        val all = groups.flatten()
        return all
            .map { mapper.toParticipant(it, all) }
            .filter { it.participantType.equals("staff", ignoreCase = true) }
    }

    /**
     * A thread as the server has it now, as the threads list models it (ChatFetchUseCase; the release build's name
     * for it is subscribe): Success with the Chat, or Error with the server's code (99999: no response).
     */
    suspend fun subscribe(chatThreadId: String): FormsStatus {
        val userId = currentUserId()
        return when (val result = safeApiCall { api.getChatThread(chatThreadId, userId) }) {
            is ApiSuccess -> SuccessWithStringRes(mapper.toChat(result.data, userId))
            is ApiError -> ErrorWithStringRes(null, result.message, result.code)
            is ApiNetworkError -> ErrorWithStringRes(null, result.exception.message.orEmpty(), 99999)
        }
    }

    /** A message of the device copy by its id (the one a worker sends). */
    suspend fun fetchThreadInfo(messageId: String): Message = MessageMapper.toMessageModel(messagesThreadDao.getMessageById(messageId))

    suspend fun getChatThread(chatThreadId: String): ChatThread {
        return mapper.fromChatThreadEntity(messagesThreadDao.getChatThread(chatThreadId))
    }

    /**
     * Inserts a single message together with its author.
     */
    suspend fun insertMessage(message: Message) = run {
        messagesThreadDao.insertParticipant(MessageMapper.toParticipantDto(message.chatThreadId, message.createdBy, emptyList()))
        messagesThreadDao.insertMessage(MessageMapper.toMessageDto(message))
    }

    /**
     * Inserts multiple messages together with their authors.
     */
    suspend fun insertMessages(messages: ArrayList<Message>) {
        val messageDTOs = messages.map { message ->
            MessageMapper.toMessageDto(message)
        }
        messagesThreadDao.insertMessages(messageDTOs)
        messages.forEach { message ->
            messagesThreadDao.insertParticipant(
                MessageMapper.toParticipantDto(message.chatThreadId, message.createdBy, emptyList())
            )
        }
    }

    /** Drops a message that failed to send from the thread kept on the device. */
    suspend fun deleteMessage(message: Message) {
        messagesThreadDao.deleteMessage(message.deliveryId.ifEmpty { message.id })
    }

    suspend fun insertRemoteKeys(id: String, prevKey: String, nextKey: String) {
        remoteKeysDao.insert(RemoteKeys(id, nextKey = nextKey, previousKey = prevKey))
    }

    suspend fun getRemoteKeys(id: String): RemoteKeys? { return remoteKeysDao.get(id) }

    /** The rooms user's use case (ChatThreadFlow reads the signed-in reader through it). */
    fun getRoomsUser(): ConfigHolder = getRoomsUser

    /** The signed-in reader's chat id (the rooms user's id), empty while it is not known. */
    suspend fun currentUserId(): String = (ResultUtils.getOrNull(getRoomsUser.fetch()) as RoomsUser?)?.userId.orEmpty()

    /** The device's copy of a thread's messages with their authors and read receipts, newest first (failed ones on top). */
    fun messagesPagingSource(threadId: String): MessagesPagingSource {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1)
        query.bindString(1, threadId)
        return MessagesPagingSource(messagesThreadDao, query, messagesThreadDao.database, arrayOf("ParticipantEntity", "ReadReceiptEntity", "MessageEntity"), 1)
    }

    /**
     * A page of a thread's messages, stored on the device: the page before [pageKey] (a time in epoch milliseconds,
     * the thread's remote key), the latest page when there is none. The list's next page token is the time of its
     * oldest message (empty at the thread's start). [sinceTimeStamp] and [sinceMessageId] are the reader's last read
     * time and message the thread was opened at.
     */
    suspend fun fetchMessagesPage(
        pageKey: String?,
        chatThreadId: String,
        sinceTimeStamp: Long,
        sinceMessageId: String?
    ): FormsStatus {
        val before = pageKey?.toLongOrNull() ?: System.currentTimeMillis()
        val result = getChatThreadMessages(chatThreadId, currentUserId(), before, "DIRECTION_PAST")
        val page = result.data as ChatThreadMessagesList? ?: return ErrorWithStringRes(null, result.message, result.errorCode)
        val oldest = page.messages.mapNotNull { it.createdAt.toEpochMillis() }.minOrNull()
        val next = if (oldest == null || oldest >= before) "" else oldest.toString()
        val list = page.copy(nextPageToken = next, previousPageToken = "")
        return if (result is SuccessResult) SuccessWithStringRes(list) else ErrorWithStringRes(list, result.message, result.errorCode)
    }

    /** Brings a thread's latest messages into the device's copy; [forceRefresh] first drops its paging keys. */
    fun syncChatThread(classId: String, chatThreadId: String, userId: String, forceRefresh: Boolean) {
        scope.launch {
            if (forceRefresh) deleteRemoteKeys(chatThreadId)
            getChatThreadMessages(chatThreadId, userId, System.currentTimeMillis(), "DIRECTION_PAST")
        }
    }

    /**
     * Stores a thread, its participants and their links to it.
     */
    suspend fun saveChatThread(chatThread: ChatThread) {
        val lastMessage = chatThread.lastMessageSent
        val chatEntity = ChatEntity(
            chatThread.id,
            chatThread.termId,
            chatThread.classId,
            chatThread.channel,
            chatThread.title,
            chatThread.attachmentCount.toIntOrNull() ?: 0,
            lastMessage.content,
            lastMessage.createdAt,
            false,
            0,
            chatThread.totalParticipants,
            0,
            false,
            chatThread.participants.map { it.userId },
            chatThread.createdBy,
            chatThread.threadType,
            chatThread.lastMessageReadAt,
            chatThread.showTranslateBanner,
            lastMessage.flagDetails.status,
            lastMessage.flagDetails.resolutionType,
            lastMessage.visibility
        )
        val participantEntities = chatThread.participants.map {
            MessageMapper.toParticipantDto(chatThread.id, it, chatThread.participants)
        }
        messagesListDao.insertChatThreads(listOf(chatEntity), participantEntities)
        messagesListDao.insertCrossRefs(participantEntities.map { ParticipantChatThreadCrossRef(chatEntity.id, it.userId) })
    }

    /**
     * Flags a message.
     */
    suspend fun flagMessage(message: Message, isFlagged: Boolean): RepositoryResult<Unit?> {
        val result = safeApiCall {
            val response = api.flagMessage(message.chatThreadId, message.id, isFlagged)
            if (response.isSuccessful) {
                updateMessageFlag(message.copy(isFlagged = isFlagged))
            }
            response
        }
        return when (result) {
            is ApiSuccess -> SuccessResult(null)
            is ApiError -> ErrorResult(null, result.message, result.code)
            is ApiNetworkError -> ErrorResult(null, result.exception.message.orEmpty(), 99999)
        }
    }

    /**
     * Updates participant status.
     */
    suspend fun updateParticipantStatus(
        chatThreadId: String,
        participantId: String,
        status: Boolean
    ): DataResult {
        val response = try {
            api.updateParticipant(chatThreadId, participantId, UpdateParticipantDTO(status))
        } catch (e: Exception) {
            return DataResultFailure(DefaultError)
        }
        if (!response.isSuccessful) return DataResultFailure(DefaultError)
        val body = response.body() ?: return DataResultFailure(DefaultError)
        return DataResultSuccess(body)
    }

    /**
     * Updates chat thread title info when provided.
     */
    fun updateChatThreadInfo(chatThreadId: String?, title: String?) {
        if (!chatThreadId.isNotNullOrEmpty() || threadInfoFlow.value?.name == title) return
        threadInfoFlow.value = MessageThread(chatThreadId ?: "", title ?: "")
    }

    /**
     * Follows thread [chatThreadId] on the chat socket while a screen has it open (a further screen counts as one more
     * subscriber; [unsubscribeFromThread] ends it): the subscription (under [sessionId], which the stop command names) is
     * sent once the server acknowledges the connection, and each message the socket brings goes through
     * ProcessIncomingMessage, which hands the reader's ([userId]) own delivered ones to [threadFlow].
     */
    fun subscribeToThread(chatThreadId: String, userId: String) {
        subscriptions[chatThreadId]?.let { it.subscribers++; return }
        val subscribe = gson.toJson(MonitorIDsDTO(id = sessionId.toString(), body = chatThreadId)).replace("\\\\n", "")
        val sender = webSocketFactory.createChat(scope, listOf(subscribe)) ?: return
        sender.createCommand(gson.toJson(SubscriptionInit()).replace("\\\\n", ""))
        subscriptions[chatThreadId] = sender
        val outbox = sender.socket?.outbox ?: return
        scope.launch {
            outbox.consumeEach { update ->
                val body = update.message?.body
                if (update.exception != null || body.isNullOrEmpty()) return@consumeEach
                try {
                    ProcessIncomingMessage(this@ChatRepository, chatThreadId, body, userId, false)(this)
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
    }

    /**
     * Unsubscribes from thread and performs cleanup.
     */
    fun unsubscribeFromThread(chatThreadId: String) {
        val shouldUnsubscribe = subscriptions[chatThreadId]?.let { subscription ->
            var closed = false
            if (--subscription.subscribers == 0) {
                try {
                    subscription.socket?.let { client ->
                        client.webSocket?.close(1000, null)
                        client.webSocket = null
                        client.sendJob?.cancel(null)
                    }
                    subscription.socket = null
                    closed = true
                } catch (e: Exception) {
                    // A failed close leaves the subscription in place.
                }
            }
            closed
        }

        if (shouldUnsubscribe == true) {
            subscriptions[chatThreadId]?.let { subscription ->
                val command = Gson().toJson(MercurySubscriptionDisconnectCommand(id = sessionId.toString()))
                subscription.createCommand(command.replace("\\\\n", ""))
            }
            subscriptions.remove(chatThreadId)
            scope.launch { deleteRemoteKeys(chatThreadId) }
        }
    }

    /**
     * Dismisses translation banner.
     */
    suspend fun dismissTranslateBanner(chatThreadId: String, participantId: String): DataResult {
        val response = try {
            api.dismissBanner(chatThreadId, participantId, TranslateBannerDismissed(true))
        } catch (e: Exception) {
            return DataResultFailure(DefaultError)
        }
        if (!response.isSuccessful) return DataResultFailure(DefaultError)
        val body = response.body() ?: return DataResultFailure(DefaultError)
        return DataResultSuccess(body)
    }

    fun translateMessage(messageId: String, language: String) =
        flow { emit(safeApiCall { api.translateMessage(messageId, language) }) }.flowOn(Dispatchers.IO)

    /**
     * Handles a message status change.
     */
    fun onMessageStatusChanged(message: Message) {
        val status = message.status
        if (status != 1) {
            if (status == 2 || status == 3) {
                unsubscribeFromThread(message.chatThreadId)
            }
        } else {
            subscriptions[message.chatThreadId]?.let {
                it.subscribers++
            }
        }
    }

    /** The threads list's next page token (CachedValueUseCase, the list's remote mediator, keeps it here). */
    val tokenFlow = MutableStateFlow<String?>(null)

    fun updateToken(pageKey: String) { tokenFlow.value = pageKey }

    /** A page of the signed-in reader's threads as the server has them ([pageToken] unused: the server sends one page). */
    suspend fun fetchChatThreads(@Suppress("UNUSED_PARAMETER") pageToken: String?): FormsStatus {
        val userId = currentUserId()
        return when (val result = safeApiCall { api.getChatList(userId, 20) }) {
            is ApiSuccess -> SuccessWithStringRes(app.chat.dto.ChatList(result.data?.chatThreads.orEmpty().map { mapper.toChatThread(it, userId) },
                result.data?.nextPageToken.orEmpty(), result.data?.previousPageToken.orEmpty(),
                result.data?.pageInfo?.totalItems?.toIntOrNull() ?: 0, result.data?.pageInfo?.totalPages?.toIntOrNull() ?: 0))
            is ApiError -> ErrorWithStringRes(app.chat.dto.ChatList(emptyList(), "", "", 0, 0), result.message, result.code)
            is ApiNetworkError -> ErrorWithStringRes(app.chat.dto.ChatList(emptyList(), "", "", 0, 0), result.exception.message.orEmpty(), 99999)
        }
    }

    /** Stores the threads of a list page on the device (the list pages from the chats table). */
    suspend fun saveChats(chats: List<ChatThread>) = chats.forEach { saveChatThread(it) }
}
