package app.classwork.assignments

import app.badges.BadgeSubscriptionManager
import app.badges.BadgeType

/** Whether the class (by its ARN id, or its section id) has unread classwork: a classwork badge above zero. */
internal fun BadgeSubscriptionManager.getBadgesState(classId: String, sectionId: String): Boolean =
    badgesFlow.value.any { (it.classId == classId || it.classId == sectionId) && it.badgeType == BadgeType.CLASSWORK && it.count > 0 }
