/*
 * Room table of associations keyed by id; MessageEntity also embeds one.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AssociationEntity(
    @PrimaryKey val id: String,
    val title: String,
    val type: String,
)
