/*
 * Room table holding one chat message's content, attachments, author, status, flag state and
 * translation.
 */
package app.chat.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is the numeric id, separate from the string messageId that read receipts join
 * on; association and flagDetails are stored inline under associations_ and flag_ prefixes, and a
 * null flagDetails leaves its columns null.
 */
@Entity
data class MessageEntity(
    @PrimaryKey val id: Long,
    val messageId: String,
    val backendId: String,
    val chatThreadId: String,
    val content: String,
    val createdAt: String,
    val attachments: List<AttachmentEntity>,
    @Embedded(prefix = "associations_")
    val association: AssociationEntity,
    val status: Int,
    val createdBy: String,
    val isFlagged: Boolean,
    val flagId: String,
    @Embedded(prefix = "flag_")
    val flagDetails: FlagDetailsEntity?,
    val messageType: String,
    val visibility: String,
    val translatedContent: String,
    val translatedLanguage: String,
)
