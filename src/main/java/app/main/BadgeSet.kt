package app.main

import app.schedule.ClassTabType

/** The rooms product's badges in MainActivity's state: the unread count of each class tab (none until counted). */
data class BadgeSet(val counts: Map<ClassTabType, Int> = emptyMap())
