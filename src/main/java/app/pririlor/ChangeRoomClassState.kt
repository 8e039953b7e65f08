package app.pririlor

import app.classbadges.BadgeCount as FloatingMenuClassBadge

import app.schedule.ClassInfo

data class ChangeRoomClassState(
    val isTeacherRole: Boolean = false, // the user is staff (the change-class cases set it)
    val isGuardian: Boolean,
    val currentSelectedWardId: String,
    val selectedClassId: String,
    val selectedRoomId: String,
    val mapOfClasses: Map<String, List<ClassInfo>>,
    val closeScreen: Boolean,
    val badges: List<FloatingMenuClassBadge>
)
