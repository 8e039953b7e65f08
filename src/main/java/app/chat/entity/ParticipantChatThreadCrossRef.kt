/*
 * Links chat threads and participants; the composite key stores each userId and chatThreadId pair
 * once.
 */
package app.chat.entity

import androidx.room.Entity

@Entity(primaryKeys = ["userId", "chatThreadId"])
data class ParticipantChatThreadCrossRef(
    val chatThreadId: String,
    val userId: String
)
