/*
 * Pairs a required ClassTabType with an optional UUID and integer name and icon values.
 */
package app.schedule

import java.util.UUID

data class RoomsSectionModel(
    val id: UUID? = null,
    val name: Int = 0,
    val icon: Int = 0,
    val type: ClassTabType,
)
