/*
 * Room table of reporters keyed by id; FlagDetailsEntity references one as reportedBy.
 */
package app.chat.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReporterEntity(
    @PrimaryKey val id: String,
    val firstName: String,
    val lastName: String,
    val friendlyId: String,
    val userId: String,
)
