/*
 * Groups a school's id, name, position, sections, favourite flag, settings, logo URL and time
 * zone; the zone is a java.time ZoneId, not a string.
 */
package school

import java.time.ZoneId

data class School(
        val id: Long,
        val name: String,
        val position: Int,
        val sections: List<Section>,
        val isFavourite: Boolean,
        val settings: SchoolSettings,
        val logoUrl: String,
        val timeZone: ZoneId
)
