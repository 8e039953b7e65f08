/*
 * Room entity for the schools table, keyed by id, holding display text, logo URL, org alias,
 * token, position and feature flags.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schools")
data class SchoolEntity (
    @PrimaryKey val id: Long,
    val name: String,
    val orgAlias: String,
    val token: String,
    val checked: Boolean,
    val isHomeFeedEnabled: Boolean,
    val isValsaLinEnabled: Boolean,
    val position: Int,
    val appButtonText: String,
    val appToggleName: String,
    val logoUrl: String,
)
