/*
 * Room entity for a message's flag details; MessageEntity embeds it, nullable, under
 * flag_-prefixed columns.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FlagDetailsEntity(
    @PrimaryKey val status: String,
    val messageFlagId: String,
    val resolvedAt: String,
    val resolutionType: String,
    val reportedBy: ReporterEntity?,
)
