/*
 * Models one chat thread as Gson reads it from JSON. Most fields accept either a snake_case key or
 * a camelCase alternate. Every property is nullable, so callers must handle missing values. The
 * attachment count arrives as a String, unlike the Int counters beside it.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming these fields, which Gson finds by reflection.
 * totalParticipantsCount, createdBy and threadType have only a camelCase name, so snake_case keys
 * for them are not read.
 */
@Keep
data class ChatThreadDTO(
    @SerializedName("id") val id: String?,
    @SerializedName(value = "class_id", alternate = ["classId"]) val classId: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "unread_messages", alternate = ["unreadMessages"]) val unreadMessages: Boolean?,
    @SerializedName("participants") val participants: List<ParticipantDTO>?,
    @SerializedName(value = "attachment_count", alternate = ["attachmentCount"]) val attachmentCount: String?,
    @SerializedName(value = "last_message_sent", alternate = ["lastMessageSent"]) val lastMessageSent: MessageDTO? = null,
    @SerializedName(value = "term_id", alternate = ["termId"]) val termId: String?,
    @SerializedName(value = "unread_messages_count", alternate = ["unreadMessagesCount"]) val unreadMessagesCount: Int?,
    @SerializedName(value = "flagged_message_count", alternate = ["flaggedMessageCount"]) val flaggedMessageCount: Int? = null,
    @SerializedName("totalParticipantsCount") val totalParticipantsCount: Int? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("threadType") val threadType: String? = null,
    @SerializedName(value = "show_translate_banner", alternate = ["showTranslateBanner"]) val showTranslateBanner: Boolean? = false
)
