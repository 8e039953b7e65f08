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
    val selectedClassId: String = "", // the current class (its section id)
) {
    // The names ClassesViewModel reads and sets the menu's one-time flags, ward and sections under
    val openChangeClassBottomSheet: Boolean get() = changeClass == true
    val openRoomSettings: Boolean get() = openSettings == true

    /** The one-time flags (close the menu, change class, open settings) set or cleared together. */
    fun copy(isViewContentReady: Boolean, openChangeClassBottomSheet: Boolean, openRoomSettings: Boolean) =
        copy(closeMenu = isViewContentReady, changeClass = openChangeClassBottomSheet, openSettings = openRoomSettings)

    /** Change class clicked: the menu closes and the class picker opens. */
    fun copy(openChangeClassBottomSheet: Boolean) = copy(closeMenu = true, changeClass = openChangeClassBottomSheet)

    /** Settings clicked: the menu closes and the room settings open. */
    fun copy(openRoomSettings: Boolean?) = copy(closeMenu = true, openSettings = openRoomSettings)

    fun copy(currentSelectedWardId: String) = copy(currentWard = currentSelectedWardId)

    fun copy(classesList: List<RoomsMenuSection>) = copy(sectionList = classesList)
}
