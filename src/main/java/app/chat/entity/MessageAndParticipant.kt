/*
 * Room query result that loads a message together with its author and its read receipts.
 */
package app.chat.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The participant is the row whose userId equals the message's createdBy, and readReceipts
 * collects every receipt with the same messageId.
 */
data class MessageAndParticipant(
    @Embedded val message: MessageEntity?,

    @Relation(
        parentColumn = "createdBy",
        entityColumn = "userId"
    )
    val participant: ParticipantEntity?,

    @Relation(
        parentColumn = "messageId",
        entityColumn = "messageId"
    )
    val readReceipts: ArrayList<ReadReceiptEntity>
)
