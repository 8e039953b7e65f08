/*
 * Holds a badge's count, the class it belongs to and its type.
 */
package app.badge

import app.badges.BadgeType

data class Badge(
  val count: Int,
  val classId: String,
  val badgeType: BadgeType,
)
