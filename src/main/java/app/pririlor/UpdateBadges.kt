package app.pririlor

import app.classbadges.BadgeCount as FloatingMenuClassBadge

internal data class UpdateBadges(val badges: List<FloatingMenuClassBadge>) : RoomsMenuAction
