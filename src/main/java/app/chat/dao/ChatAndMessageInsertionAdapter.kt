/*
 * Turns chat-thread and message objects into rows by binding their fields to a prepared INSERT OR
 * REPLACE statement, as a Room EntityInsertionAdapter. The constructor fixes the table: the
 * ChatDao constructor sets type 0 and the MessageListDao one sets type 1. Both createQuery and
 * bind switch on that value, so one instance accepts only one entity class. The superclass
 * prepares the SQL from createQuery and calls bind once per entity. Column names written here must
 * match the names MessagesPagingSource reads back.
 */
package app.chat.dao

import app.chat.data2.ChatEntity
import app.chat.entity.MessageEntity
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson

// type 0 writes rows of `chats`, type 1 writes rows of `MessageEntity`
class ChatAndMessageInsertionAdapter : EntityInsertionAdapter<Any> {
    /**
     * Set once by the chosen constructor and never changed; 0 selects `chats`, and any other value
     * takes the message branch.
     */
    val type: Int
    val dao: Any

    constructor(dao: ChatDao, database: MessagesListDB_Impl) : super(database) {
        type = 0
        this.dao = dao
    }

    constructor(dao: MessageListDao, database: MessagesListDB_Impl) : super(database) {
        type = 1
        this.dao = dao
    }

    /**
     * The number of ? placeholders equals the column count, 21 for `chats` and 27 for
     * `MessageEntity`, and bind fills exactly those indices. INSERT OR REPLACE removes a
     * conflicting row with the same unique key and writes the new one in its place. In the message
     * query the first value is wrapped in nullif(?, 0), so an entity whose id is 0 stores NULL in
     * `id` instead of 0.
     */
    override fun createQuery(): String =
        when (type) {
            0 -> "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`,`sent_by`,`thread_type`,`last_message_read_at`,`show_translate_banner`,`flag_status`,`resolution_type`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `MessageEntity` (`id`,`message_id`,`backendId`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`flagged`,`flag_id`,`messageType`,`visibility`,`translatedContent`,`translatedLanguage`,`association_id`,`title`,`association_type`,`flag_details_flag_status`,`flag_details_message_flag_id`,`flag_details_resolved_at`,`flag_details_resolution_type`,`flag_details_reporter_id`,`flag_details_reporter_first_name`,`flag_details_reporter_last_name`,`flag_details_reporter_friendly_id`,`flag_details_reporter_user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    /**
     * The entity must match type, since the cast in each branch throws ClassCastException for any
     * other class. Indices are 1-based and follow the column order of createQuery, so adding a
     * column means changing both.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (type) {
            0 -> {
                entity as ChatEntity
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.termId)
                statement.bindString(3, entity.classId)
                statement.bindString(4, entity.channel)
                statement.bindString(5, entity.title)
                statement.bindLong(6, entity.attachmentCount.toLong())
                statement.bindString(7, entity.lastMessage)
                statement.bindString(8, entity.sentAt)
                // Booleans are stored as 1 or 0; `flagged` and `show_translate_banner` use the
                // same encoding.
                statement.bindLong(9, if (entity.unreadMessages) 1L else 0L)
                statement.bindLong(10, entity.unreadMessagesCount.toLong())
                statement.bindLong(11, entity.totalParticipants.toLong())
                statement.bindLong(12, entity.flaggedMessage.toLong())
                statement.bindLong(13, if (entity.isFlagged) 1L else 0L)
                // The wards list is stored as one JSON text column. The cast to Any makes Gson
                // serialize it by its runtime class, and a new Gson is built for every row.
                statement.bindString(
                    14,
                    Gson().toJson(entity.wards as Any)
                )
                statement.bindString(15, entity.sentBy)
                statement.bindString(16, entity.threadType)
                statement.bindLong(17, entity.lastMessageReadAt)
                statement.bindLong(18, if (entity.showTranslateBanner) 1L else 0L)
                statement.bindString(19, entity.flagStatus)
                statement.bindString(20, entity.resolutionType)
                statement.bindString(21, entity.visibility)
            }
            else -> {
                entity as MessageEntity
                // The raw id is bound here; the SQL turns 0 into NULL.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.messageId)
                statement.bindString(3, entity.backendId)
                statement.bindString(4, entity.chatThreadId)
                statement.bindString(5, entity.content)
                statement.bindString(6, entity.createdAt)
                statement.bindString(
                    7,
                    Gson().toJson(entity.attachments as Any)
                )
                statement.bindLong(8, entity.status.toLong())
                statement.bindString(9, entity.createdBy)
                statement.bindLong(10, if (entity.isFlagged) 1L else 0L)
                statement.bindString(11, entity.flagId)
                statement.bindString(12, entity.messageType)
                statement.bindString(13, entity.visibility)
                statement.bindString(14, entity.translatedContent)
                statement.bindString(15, entity.translatedLanguage)
                // The association is flattened into three columns of the message row.
                val association = entity.association
                statement.bindString(16, association.id)
                statement.bindString(17, association.title)
                statement.bindString(18, association.type)
                val flagDetails = entity.flagDetails
                // Missing flag details bind NULL to all nine flag indices, 19 through 27. Details
                // without a reporter bind NULL to the five reporter indices, 23 through 27.
                // MessagesPagingSource rebuilds a null object only when all of its columns are
                // NULL. A message saved with details but no reporter therefore reads back as
                // details with a null reporter.
                if (flagDetails != null) {
                    statement.bindString(19, flagDetails.status)
                    statement.bindString(20, flagDetails.messageFlagId)
                    statement.bindString(21, flagDetails.resolvedAt)
                    statement.bindString(22, flagDetails.resolutionType)
                    val reporter = flagDetails.reportedBy
                    if (reporter != null) {
                        statement.bindString(23, reporter.id)
                        statement.bindString(24, reporter.firstName)
                        statement.bindString(25, reporter.lastName)
                        statement.bindString(26, reporter.friendlyId)
                        statement.bindString(27, reporter.userId)
                    } else {
                        statement.bindNull(23)
                        statement.bindNull(24)
                        statement.bindNull(25)
                        statement.bindNull(26)
                        statement.bindNull(27)
                    }
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }
            }
        }
    }
}
