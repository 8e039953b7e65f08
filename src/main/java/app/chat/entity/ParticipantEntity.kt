/*
 * Room table of chat participants keyed by userId, the column that MessageAndParticipant and
 * ParticipantByChatThread match against.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ParticipantEntity(
    @PrimaryKey val userId: String,
    val threadId: String,
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val type: String,
    val wards: String,
    val translateMessages: Boolean,
)
