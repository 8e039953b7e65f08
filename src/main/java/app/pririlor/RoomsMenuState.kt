package app.pririlor

import app.schedule.ClassTabType

data class RoomsMenuState(
    val className: String,
    val currentWard: String?,
    val sectionList: List<RoomsMenuSection>,
    val currentSection: ClassTabType?,
    val closeMenu: Boolean?,
    val openSettings: Boolean?,
    val changeClass: Boolean?,
)
