package app.pririlor

import app.classbadges.BadgeCount as FloatingMenuClassBadge

import app.schedule.ClassInfo

data class ChangeRoomClassState(
    val isGuardian: Boolean,
    val currentSelectedWardId: String,
    val selectedClassId: String,
    val selectedRoomId: String,
    val mapOfClasses: Map<String, List<ClassInfo>>,
    val closeScreen: Boolean,
    val badges: List<FloatingMenuClassBadge>
)
