/*
 * Describes one chat message in a thread: its author, text, attachments, read receipts, flag
 * state, type, visibility and translation. Every field except status has a default, so status must
 * be given whenever one is constructed.
 */
package com.branelor.chat.provider.domain.models

import androidx.annotation.Keep
import app.chat.dto.Association
import app.chat.dto.MessageType
import app.chat.dto.Participant
import app.chat.dto.Translation

@Keep
data class Message(
    val id: String = "",
    val deliveryId: String = "",
    val chatThreadId: String = "",
    val createdAt: String = "",
    val createdBy: Participant = Participant(),
    val association: Association = Association(),
    val messageAttachments: List<MessageAttachment> = listOf(),
    val content: String = "",
    val readReceipts: List<Any> = listOf(),
    val status: Int,
    val isFlagged: Boolean = false,
    val flagDetails: FlagDetails = FlagDetails(),
    val messageType: MessageType = MessageType.MESSAGE_TYPE_DEFAULT,
    val markAsRead: Boolean = false,
    val visibility: String = "",
    val translation: Translation = Translation("", "")
)
