package app.pririlor

import app.schedule.RoomsSection

data class RoomsMenuSection(
    val section: RoomsSection,
    val badgesCount: Int
)
