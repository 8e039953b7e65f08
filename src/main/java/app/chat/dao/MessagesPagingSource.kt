/*
 * Serves pages of chat threads or messages from a Room query to the Paging library, keyed by Int
 * positions. load moves to the database's query executor, registers an observer on the given
 * tables whose callback invalidates this source, and calls loadPage. loadPage runs the query for
 * the requested window and maps rows with convertRows. convertRows reads the cursor twice: the
 * first pass collects the keys of related rows, the DAO held in dao loads those relations in bulk,
 * and a second pass over the rewound cursor builds one item per row. The DAO's class must match
 * type, because convertRows casts it.
 */
package app.chat.dao

import android.database.Cursor
import app.chat.data2.ChatEntity
import app.chat.entity.AssociationEntity
import app.chat.entity.FlagDetailsEntity
import app.chat.entity.MessageAndParticipant
import app.chat.entity.MessageEntity
import app.chat.entity.ParticipantByChatThread
import app.chat.entity.ParticipantEntity
import app.chat.entity.ReporterEntity
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import app.chat.entity.ReadReceiptEntity
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import paging.INVALID
import paging.queryDatabase
import androidx.room.RoomSQLiteQuery
import room.ThreadSafeInvalidationObserver

// type 0 reads chats with their participants, type 1 reads messages with their relations
class MessagesPagingSource(
    val dao: Any,
    sourceQuery: RoomSQLiteQuery,
    db: MessagesListDB_Impl,
    tables: Array<String>,
    val type: Int
) : PagingSource<Int, Any>() {

    /**
     * loadPage hands this query to queryDatabase on every load.
     */
    val sourceQuery: RoomSQLiteQuery = sourceQuery
    val db: MessagesListDB_Impl = db
    val lastVersion = AtomicInteger(-1)
    /**
     * Watches the tables named by the caller. When any of them changes, the callback calls
     * invalidate(), and the Paging library then stops using this source and asks its factory for a
     * new one.
     */
    val observer: ThreadSafeInvalidationObserver = ThreadSafeInvalidationObserver(tables) { invalidate() }

    /**
     * Picks the key to reload from after invalidation, placing the last seen position in the
     * middle of the initial load. With anchor 50 and initialLoadSize 30 it returns 35; with anchor
     * 5, 5 - 15 is clamped to 0. With no anchor yet, it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return max(0, anchorPosition - state.config.initialLoadSize / 2)
    }

    /**
     * Switches to the database's query executor, so the blocking cursor work does not run on the
     * caller's dispatcher.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            observer.registerIfNecessary(db)
            loadPage(this@MessagesPagingSource, params, lastVersion.get())
        }

    /**
     * Returns one item per cursor row, in cursor order: a ParticipantByChatThread for type 0, a
     * MessageAndParticipant otherwise. The first pass starts from the cursor's current position,
     * so the cursor must not have been advanced yet.
     */
    fun convertRows(cursor: Cursor): ArrayList<Any> {
        when (type) {
            0 -> {
                val _cursorIndexOfChatThreadId = di.b_2.m(cursor, "chatThreadId")
                val _cursorIndexOfTermId = di.b_2.m(cursor, "term_id")
                val _cursorIndexOfClassId = di.b_2.m(cursor, "class_id")
                val _cursorIndexOfChannel = di.b_2.m(cursor, "channel")
                val _cursorIndexOfTitle = di.b_2.m(cursor, "title")
                val _cursorIndexOfAttachmentCount = di.b_2.m(cursor, "attachment_count")
                val _cursorIndexOfLastMessageContent = di.b_2.m(cursor, "last_message_content")
                val _cursorIndexOfLastMessageSendAt = di.b_2.m(cursor, "last_message_send_at")
                val _cursorIndexOfUnreadMessages = di.b_2.m(cursor, "unread_messages")
                val _cursorIndexOfUnreadMessagesCount = di.b_2.m(cursor, "unread_messages_count")
                val _cursorIndexOfTotalParticipants = di.b_2.m(cursor, "total_participants")
                val _cursorIndexOfFlaggedMessage = di.b_2.m(cursor, "flagged_message")
                val _cursorIndexOfFlagged = di.b_2.m(cursor, "flagged")
                val _cursorIndexOfWards = di.b_2.m(cursor, "wards")
                val _cursorIndexOfSentBy = di.b_2.m(cursor, "sent_by")
                val _cursorIndexOfThreadType = di.b_2.m(cursor, "thread_type")
                val _cursorIndexOfLastMessageReadAt = di.b_2.m(cursor, "last_message_read_at")
                val _cursorIndexOfShowTranslateBanner = di.b_2.m(cursor, "show_translate_banner")
                val _cursorIndexOfFlagStatus = di.b_2.m(cursor, "flag_status")
                val _cursorIndexOfResolutionType = di.b_2.m(cursor, "resolution_type")
                val _cursorIndexOfVisibility = di.b_2.m(cursor, "visibility")
                // First pass: one empty list per distinct thread id. A repeated id keeps its first
                // list, so rows t1, t1, t2 give two keys.
                val participantsByThread = HashMap<String, ArrayList<ParticipantEntity>>()
                while (cursor.moveToNext()) {
                    val chatThreadId = cursor.getString(_cursorIndexOfChatThreadId)
                    if (!participantsByThread.containsKey(chatThreadId)) {
                        participantsByThread.put(chatThreadId, ArrayList())
                    }
                }
                // Rewinds to before the first row. Without this the second loop would find the
                // cursor exhausted and return no items.
                cursor.moveToPosition(-1)
                val chatDao = dao as ChatDao
                // Fills every list in participantsByThread with one query, or chunked queries
                // above 999 ids, instead of one query per row.
                chatDao.loadParticipants(participantsByThread)
                // The capacity equals the row count, since each row yields exactly one item.
                val items = ArrayList<Any>(cursor.count)
                while (cursor.moveToNext()) {
                    val _tmpChatThreadId = cursor.getString(_cursorIndexOfChatThreadId)
                    val _tmpTermId = cursor.getString(_cursorIndexOfTermId)
                    val _tmpClassId = cursor.getString(_cursorIndexOfClassId)
                    val _tmpChannel = cursor.getString(_cursorIndexOfChannel)
                    val _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    val _tmpAttachmentCount = cursor.getInt(_cursorIndexOfAttachmentCount)
                    val _tmpLastMessageContent = cursor.getString(_cursorIndexOfLastMessageContent)
                    val _tmpLastMessageSendAt = cursor.getString(_cursorIndexOfLastMessageSendAt)
                    val _tmpUnreadMessages = cursor.getInt(_cursorIndexOfUnreadMessages) != 0
                    val _tmpUnreadMessagesCount = cursor.getInt(_cursorIndexOfUnreadMessagesCount)
                    val _tmpTotalParticipants = cursor.getInt(_cursorIndexOfTotalParticipants)
                    val _tmpFlaggedMessage = cursor.getInt(_cursorIndexOfFlaggedMessage)
                    val _tmpFlagged = cursor.getInt(_cursorIndexOfFlagged) != 0
                    val _tmpWardsJson = cursor.getString(_cursorIndexOfWards)
                    // The wards column holds the JSON text that the insertion adapter wrote with
                    // Gson; the DAO's parser turns it back into a list.
                    val _tmpWards = chatDao.cache.parseStringList(_tmpWardsJson)
                    val _tmpSentBy = cursor.getString(_cursorIndexOfSentBy)
                    val _tmpThreadType = cursor.getString(_cursorIndexOfThreadType)
                    val _tmpLastMessageReadAt = cursor.getLong(_cursorIndexOfLastMessageReadAt)
                    val _tmpShowTranslateBanner = cursor.getInt(_cursorIndexOfShowTranslateBanner) != 0
                    val _tmpFlagStatus = cursor.getString(_cursorIndexOfFlagStatus)
                    val _tmpResolutionType = cursor.getString(_cursorIndexOfResolutionType)
                    val _tmpVisibility = cursor.getString(_cursorIndexOfVisibility)
                    val chat = ChatEntity(
                        _tmpChatThreadId, _tmpTermId, _tmpClassId, _tmpChannel, _tmpTitle, _tmpAttachmentCount,
                        _tmpLastMessageContent, _tmpLastMessageSendAt, _tmpUnreadMessages, _tmpUnreadMessagesCount,
                        _tmpTotalParticipants, _tmpFlaggedMessage, _tmpFlagged, _tmpWards, _tmpSentBy, _tmpThreadType,
                        _tmpLastMessageReadAt, _tmpShowTranslateBanner, _tmpFlagStatus, _tmpResolutionType, _tmpVisibility
                    )
                    // Rows with the same thread id receive the same list instance. A thread with
                    // no linked participants keeps its empty list from the first pass, and the
                    // fallback covers any id missing from the map.
                    val participants = participantsByThread.get(cursor.getString(_cursorIndexOfChatThreadId)) ?: ArrayList()
                    items.add(ParticipantByChatThread(chat, participants))
                }
                return items
            }
            else -> {
                val _cursorIndexOfId = di.b_2.m(cursor, "id")
                val _cursorIndexOfMessageId = di.b_2.m(cursor, "message_id")
                val _cursorIndexOfBackendId = di.b_2.m(cursor, "backendId")
                val _cursorIndexOfChatThreadId = di.b_2.m(cursor, "chat_thread_id")
                val _cursorIndexOfContent = di.b_2.m(cursor, "content")
                val _cursorIndexOfCreatedAt = di.b_2.m(cursor, "created_at")
                val _cursorIndexOfAttachments = di.b_2.m(cursor, "attachments")
                val _cursorIndexOfStatus = di.b_2.m(cursor, "status")
                val _cursorIndexOfCreatedBy = di.b_2.m(cursor, "created_by")
                val _cursorIndexOfFlagged = di.b_2.m(cursor, "flagged")
                val _cursorIndexOfFlagId = di.b_2.m(cursor, "flag_id")
                val _cursorIndexOfMessageType = di.b_2.m(cursor, "messageType")
                val _cursorIndexOfVisibility = di.b_2.m(cursor, "visibility")
                val _cursorIndexOfTranslatedContent = di.b_2.m(cursor, "translatedContent")
                val _cursorIndexOfTranslatedLanguage = di.b_2.m(cursor, "translatedLanguage")
                val _cursorIndexOfAssociationId = di.b_2.m(cursor, "association_id")
                val _cursorIndexOfTitle = di.b_2.m(cursor, "title")
                val _cursorIndexOfAssociationType = di.b_2.m(cursor, "association_type")
                val _cursorIndexOfFlagStatus = di.b_2.m(cursor, "flag_details_flag_status")
                val _cursorIndexOfMessageFlagId = di.b_2.m(cursor, "flag_details_message_flag_id")
                val _cursorIndexOfResolvedAt = di.b_2.m(cursor, "flag_details_resolved_at")
                val _cursorIndexOfResolutionType = di.b_2.m(cursor, "flag_details_resolution_type")
                val _cursorIndexOfReporterId = di.b_2.m(cursor, "flag_details_reporter_id")
                val _cursorIndexOfReporterFirstName = di.b_2.m(cursor, "flag_details_reporter_first_name")
                val _cursorIndexOfReporterLastName = di.b_2.m(cursor, "flag_details_reporter_last_name")
                val _cursorIndexOfReporterFriendlyId = di.b_2.m(cursor, "flag_details_reporter_friendly_id")
                val _cursorIndexOfReporterUserId = di.b_2.m(cursor, "flag_details_reporter_user_id")
                // First-pass maps for the message branch: sender ids mapped to null, for
                // fillParticipantsByUserId to fill, and thread ids mapped to empty receipt lists.
                // NULL sender or thread ids are skipped, so neither map gets a null key.
                val participantsById = HashMap<String, ParticipantEntity?>()
                val receiptsByThread = HashMap<String, ArrayList<ReadReceiptEntity>>()
                while (cursor.moveToNext()) {
                    val createdBy: String? =
                        if (cursor.isNull(_cursorIndexOfCreatedBy)) null else cursor.getString(_cursorIndexOfCreatedBy)
                    if (createdBy != null) {
                        participantsById.put(createdBy, null)
                    }
                    val chatThreadId: String? =
                        if (cursor.isNull(_cursorIndexOfChatThreadId)) null else cursor.getString(_cursorIndexOfChatThreadId)
                    if (chatThreadId != null && !receiptsByThread.containsKey(chatThreadId)) {
                        receiptsByThread.put(chatThreadId, ArrayList())
                    }
                }
                // Rewinds before the second pass, as in the chat branch.
                cursor.moveToPosition(-1)
                val messageDao = dao as MessageListDao
                // Both DAO calls receive every key of the page at once, so relations are read once
                // per page rather than once per message.
                messageDao.fillParticipantsByUserId(participantsById)
                messageDao.fillReadReceiptsByThreadId(receiptsByThread)
                val items = ArrayList<Any>(cursor.count)
                while (cursor.moveToNext()) {
                    // message is null only when all 27 columns of the row are NULL. A single
                    // non-NULL column is enough to build a MessageEntity.
                    val message: MessageEntity?
                    if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfMessageId)
                        && cursor.isNull(_cursorIndexOfBackendId) && cursor.isNull(_cursorIndexOfChatThreadId)
                        && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfCreatedAt)
                        && cursor.isNull(_cursorIndexOfAttachments) && cursor.isNull(_cursorIndexOfStatus)
                        && cursor.isNull(_cursorIndexOfCreatedBy) && cursor.isNull(_cursorIndexOfFlagged)
                        && cursor.isNull(_cursorIndexOfFlagId) && cursor.isNull(_cursorIndexOfMessageType)
                        && cursor.isNull(_cursorIndexOfVisibility) && cursor.isNull(_cursorIndexOfTranslatedContent)
                        && cursor.isNull(_cursorIndexOfTranslatedLanguage) && cursor.isNull(_cursorIndexOfAssociationId)
                        && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfAssociationType)
                        && cursor.isNull(_cursorIndexOfFlagStatus) && cursor.isNull(_cursorIndexOfMessageFlagId)
                        && cursor.isNull(_cursorIndexOfResolvedAt) && cursor.isNull(_cursorIndexOfResolutionType)
                        && cursor.isNull(_cursorIndexOfReporterId) && cursor.isNull(_cursorIndexOfReporterFirstName)
                        && cursor.isNull(_cursorIndexOfReporterLastName) && cursor.isNull(_cursorIndexOfReporterFriendlyId)
                        && cursor.isNull(_cursorIndexOfReporterUserId)
                    ) {
                        message = null
                    } else {
                        val _tmpId = cursor.getLong(_cursorIndexOfId)
                        val _tmpMessageId = cursor.getString(_cursorIndexOfMessageId)
                        val _tmpBackendId = cursor.getString(_cursorIndexOfBackendId)
                        val _tmpChatThreadId = cursor.getString(_cursorIndexOfChatThreadId)
                        val _tmpContent = cursor.getString(_cursorIndexOfContent)
                        val _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt)
                        val _tmpAttachmentsJson = cursor.getString(_cursorIndexOfAttachments)
                        // The attachments column holds JSON that the insertion adapter wrote with
                        // Gson; the message DAO's readLock parses it back.
                        val _tmpAttachments = messageDao.readLock.parseAttachments(_tmpAttachmentsJson)
                        val _tmpStatus = cursor.getInt(_cursorIndexOfStatus)
                        val _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy)
                        val _tmpFlagged = cursor.getInt(_cursorIndexOfFlagged) != 0
                        val _tmpFlagId = cursor.getString(_cursorIndexOfFlagId)
                        val _tmpMessageType = cursor.getString(_cursorIndexOfMessageType)
                        val _tmpVisibility = cursor.getString(_cursorIndexOfVisibility)
                        val _tmpTranslatedContent = cursor.getString(_cursorIndexOfTranslatedContent)
                        val _tmpTranslatedLanguage = cursor.getString(_cursorIndexOfTranslatedLanguage)
                        val _tmpAssociationId = cursor.getString(_cursorIndexOfAssociationId)
                        val _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                        val _tmpAssociationType = cursor.getString(_cursorIndexOfAssociationType)
                        // The association is always built, even when its three columns are NULL.
                        val association = AssociationEntity(_tmpAssociationId, _tmpTitle, _tmpAssociationType)
                        // Mirrors the NULL binding in the insertion adapter. Flag details are null
                        // only when all nine flag columns are NULL, and the reporter only when its
                        // five columns are. A message stored with details but no reporter comes
                        // back as details with a null reporter.
                        val flagDetails: FlagDetailsEntity?
                        if (cursor.isNull(_cursorIndexOfFlagStatus) && cursor.isNull(_cursorIndexOfMessageFlagId)
                            && cursor.isNull(_cursorIndexOfResolvedAt) && cursor.isNull(_cursorIndexOfResolutionType)
                            && cursor.isNull(_cursorIndexOfReporterId) && cursor.isNull(_cursorIndexOfReporterFirstName)
                            && cursor.isNull(_cursorIndexOfReporterLastName) && cursor.isNull(_cursorIndexOfReporterFriendlyId)
                            && cursor.isNull(_cursorIndexOfReporterUserId)
                        ) {
                            flagDetails = null
                        } else {
                            val _tmpFlagStatus = cursor.getString(_cursorIndexOfFlagStatus)
                            val _tmpMessageFlagId = cursor.getString(_cursorIndexOfMessageFlagId)
                            val _tmpResolvedAt = cursor.getString(_cursorIndexOfResolvedAt)
                            val _tmpResolutionType = cursor.getString(_cursorIndexOfResolutionType)
                            val reporter: ReporterEntity?
                            if (cursor.isNull(_cursorIndexOfReporterId) && cursor.isNull(_cursorIndexOfReporterFirstName)
                                && cursor.isNull(_cursorIndexOfReporterLastName)
                                && cursor.isNull(_cursorIndexOfReporterFriendlyId)
                                && cursor.isNull(_cursorIndexOfReporterUserId)
                            ) {
                                reporter = null
                            } else {
                                val _tmpReporterId = cursor.getString(_cursorIndexOfReporterId)
                                val _tmpReporterFirstName = cursor.getString(_cursorIndexOfReporterFirstName)
                                val _tmpReporterLastName = cursor.getString(_cursorIndexOfReporterLastName)
                                val _tmpReporterFriendlyId = cursor.getString(_cursorIndexOfReporterFriendlyId)
                                val _tmpReporterUserId = cursor.getString(_cursorIndexOfReporterUserId)
                                reporter = ReporterEntity(
                                    _tmpReporterId, _tmpReporterFirstName, _tmpReporterLastName,
                                    _tmpReporterFriendlyId, _tmpReporterUserId
                                )
                            }
                            flagDetails = FlagDetailsEntity(
                                _tmpFlagStatus, _tmpMessageFlagId, _tmpResolvedAt, _tmpResolutionType, reporter
                            )
                        }
                        message = MessageEntity(
                            _tmpId, _tmpMessageId, _tmpBackendId, _tmpChatThreadId, _tmpContent, _tmpCreatedAt,
                            _tmpAttachments, association, _tmpStatus, _tmpCreatedBy, _tmpFlagged, _tmpFlagId,
                            flagDetails, _tmpMessageType, _tmpVisibility, _tmpTranslatedContent, _tmpTranslatedLanguage
                        )
                    }
                    // The relations are looked up with the same keys the first pass stored. A NULL
                    // sender gives a null participant. So does a sender whose entry is still null
                    // after fillParticipantsByUserId.
                    val createdBy: String? =
                        if (cursor.isNull(_cursorIndexOfCreatedBy)) null else cursor.getString(_cursorIndexOfCreatedBy)
                    val participant: ParticipantEntity? =
                        if (createdBy != null) participantsById.get(createdBy) else null
                    val chatThreadId: String? =
                        if (cursor.isNull(_cursorIndexOfChatThreadId)) null else cursor.getString(_cursorIndexOfChatThreadId)
                    // Messages of the same thread share one receipt list instance; a NULL thread
                    // id gets a fresh empty list.
                    val readReceipts: ArrayList<ReadReceiptEntity> =
                        (if (chatThreadId != null) receiptsByThread.get(chatThreadId) else null) ?: ArrayList()
                    items.add(MessageAndParticipant(message, participant, readReceipts))
                }
                return items
            }
        }
    }

    companion object {
        /**
         * Runs the page query through queryDatabase, with convertRows as the row mapper, then
         * checks for table changes before returning. refreshVersionsSync makes Room's invalidation
         * tracker run its observers at once for tables changed so far. If that invalidated this
         * source, invalid is true and INVALID is returned in place of the rows just read. Checking
         * only after the query means a write that lands while the page is read still discards that
         * page.
         */
        @JvmStatic
        fun loadPage(mSourceFactory: MessagesPagingSource, params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Any> {
            val loadResult: LoadResult<Int, Any> = queryDatabase(params, mSourceFactory.sourceQuery, mSourceFactory.db, itemCount, mSourceFactory::convertRows)
            mSourceFactory.db.invalidationTracker.refreshVersionsSync()

            @Suppress("UNCHECKED_CAST")
            val result: LoadResult<Int, Any> = if (mSourceFactory.invalid) INVALID as LoadResult<Int, Any> else loadResult
            return result
        }
    }
}
