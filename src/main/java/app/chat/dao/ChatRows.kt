package app.chat.dao

import android.content.ContentValues
import android.database.Cursor
import app.chat.data2.ChatEntity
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
