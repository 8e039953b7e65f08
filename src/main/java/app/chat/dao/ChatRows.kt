package app.chat.dao

import android.content.ContentValues
import android.database.Cursor
import app.chat.data2.ChatEntity
import app.chat.entity.AssociationEntity
import app.chat.entity.AttachmentEntity
import app.chat.entity.FlagDetailsEntity
import app.chat.entity.MessageEntity
import app.chat.entity.ReporterEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.chat.entity.ParticipantChatThreadCrossRef
import app.chat.entity.ParticipantEntity
import json.GsonListParser

// Row conversions of the chat database's tables (column names as the DAOs' queries use them).

/** A `ParticipantEntity` row. */
internal fun ParticipantEntity.toContentValues() = ContentValues().apply {
    put("userId", userId)
    put("threadId", threadId)
    put("participantId", id)
    put("first_name", firstName)
    put("last_name", lastName)
    put("email", email)
    put("avatar_url", avatarUrl)
    put("type", type)
    put("wards", wards)
    put("translateMessages", if (translateMessages) 1 else 0)
}

/** A `ParticipantChatThreadCrossRef` row. */
internal fun ParticipantChatThreadCrossRef.toContentValues() = ContentValues().apply {
    put("chatThreadId", chatThreadId)
    put("userId", userId)
}

/** The `chats` row under the cursor; its wards are stored as a JSON list. */
internal fun Cursor.toChatEntity(parser: GsonListParser): ChatEntity {
    fun text(name: String) = getColumnIndex(name).let { if (it < 0 || isNull(it)) "" else getString(it) }
    fun number(name: String) = getColumnIndex(name).let { if (it < 0 || isNull(it)) 0L else getLong(it) }
    return ChatEntity(
        id = text("chatThreadId"),
        termId = text("term_id"),
        classId = text("class_id"),
        channel = text("channel"),
        title = text("title"),
        attachmentCount = number("attachment_count").toInt(),
        lastMessage = text("last_message_content"),
        sentAt = text("last_message_send_at"),
        unreadMessages = number("unread_messages") != 0L,
        unreadMessagesCount = number("unread_messages_count").toInt(),
        totalParticipants = number("total_participants").toInt(),
        flaggedMessage = number("flagged_message").toInt(),
        isFlagged = number("flagged") != 0L,
        wards = parser.parseStringList(text("wards")),
        sentBy = text("sent_by"),
        threadType = text("thread_type"),
        lastMessageReadAt = number("last_message_read_at"),
        showTranslateBanner = number("show_translate_banner") != 0L,
        flagStatus = text("flag_status"),
        resolutionType = text("resolution_type"),
        visibility = text("visibility")
    )
}

/** The `MessageEntity` row under the cursor (attachments stored as JSON, association and flag details as prefixed columns). */
internal fun Cursor.toMessageEntity(): MessageEntity {
    fun text(name: String) = getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getString(it) }
    fun number(name: String) = getColumnIndex(name).let { if (it < 0 || isNull(it)) 0L else getLong(it) }
    val attachmentsType = object : TypeToken<List<AttachmentEntity>>() {}.type
    val attachments: List<AttachmentEntity> =
        text("attachments")?.let { runCatching { Gson().fromJson<List<AttachmentEntity>>(it, attachmentsType) }.getOrNull() }.orEmpty()
    val flagStatus = text("flag_details_flag_status")
    val reporterId = text("flag_details_reporter_id")
    return MessageEntity(
        id = number("id"),
        messageId = text("message_id").orEmpty(),
        backendId = text("backendId").orEmpty(),
        chatThreadId = text("chat_thread_id").orEmpty(),
        content = text("content").orEmpty(),
        createdAt = text("created_at").orEmpty(),
        attachments = attachments,
        association = AssociationEntity(
            id = text("association_id").orEmpty(),
            title = text("title").orEmpty(),
            type = text("association_type").orEmpty()
        ),
        status = number("status").toInt(),
        createdBy = text("created_by").orEmpty(),
        isFlagged = number("flagged") != 0L,
        flagId = text("flag_id").orEmpty(),
        flagDetails = flagStatus?.let {
            FlagDetailsEntity(
                status = it,
                messageFlagId = text("flag_details_message_flag_id").orEmpty(),
                resolvedAt = text("flag_details_resolved_at").orEmpty(),
                resolutionType = text("flag_details_resolution_type").orEmpty(),
                reportedBy = reporterId?.let { id ->
                    ReporterEntity(
                        id = id,
                        firstName = text("flag_details_reporter_first_name").orEmpty(),
                        lastName = text("flag_details_reporter_last_name").orEmpty(),
                        friendlyId = text("flag_details_reporter_friendly_id").orEmpty(),
                        userId = text("flag_details_reporter_user_id").orEmpty()
                    )
                }
            )
        },
        messageType = text("messageType").orEmpty(),
        visibility = text("visibility").orEmpty(),
        translatedContent = text("translatedContent").orEmpty(),
        translatedLanguage = text("translatedLanguage").orEmpty()
    )
}
