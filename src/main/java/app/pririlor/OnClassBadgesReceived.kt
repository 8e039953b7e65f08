/*
 * Event with per-class badge counts, which ClassesViewModel copies into its state.
 */
package app.pririlor

import app.classbadges.BadgeCount

data class OnClassBadgesReceived @JvmOverloads constructor(val classBadges: List<BadgeCount>, val badges: List<app.badge.Badge> = emptyList()) : RoomsMenuEvent
