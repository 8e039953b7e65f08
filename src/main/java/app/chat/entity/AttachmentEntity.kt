/*
 * Room table describing one attachment's file, type, URL and flag state, keyed by id.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AttachmentEntity(
    @PrimaryKey val id: String,
    val altText: String,
    val fileName: String,
    val mimeType: String,
    val url: String,
    val isFlagged: Boolean,
    val thumbnail: String,
)
