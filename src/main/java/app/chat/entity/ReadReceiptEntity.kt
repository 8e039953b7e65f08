/*
 * Room table of read receipts, which MessageAndParticipant gathers by messageId.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReadReceiptEntity(
    @PrimaryKey val threadId: String,
    val messageId: String,
    val userId: String,
    val readAtTimestamp: Long,
)
