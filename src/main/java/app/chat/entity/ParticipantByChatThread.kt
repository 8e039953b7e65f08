/*
 * Room result that bundles one ChatEntity with its participants, found through the cross-reference
 * table.
 */
package app.chat.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.chat.data2.ChatEntity

/**
 * The chat's chatThreadId matches cross-ref rows, whose userId then matches
 * ParticipantEntity.userId.
 */
data class ParticipantByChatThread(
    @Embedded val chatThread: ChatEntity,

    @Relation(
        parentColumn = "chatThreadId",
        entityColumn = "userId",
        associateBy = Junction(ParticipantChatThreadCrossRef::class)
    )
    val participants: ArrayList<ParticipantEntity>
)
