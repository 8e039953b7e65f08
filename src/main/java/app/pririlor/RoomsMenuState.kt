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
    // The classes' unread badges and the signed-in user, as ClassesViewModel keeps them
    val badges: List<app.classbadges.BadgeCount> = emptyList(),
    val currentUser: app.model2.AuthUser? = null,
)
