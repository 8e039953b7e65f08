package app.pririlor

internal data class UpdateBadges(val badges: List<FloatingMenuClassBadge>) : RoomsMenuAction
