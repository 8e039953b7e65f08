package app.schedule

import java.util.UUID

/**
 * One tab of a class screen. Each instance gets its own id, so selecting a tab emits a new value
 * even when the tab type is the same.
 */
data class RoomsSection(
    val sectionId: UUID = UUID.randomUUID(),
    val sectionType: ClassTabType,
)
