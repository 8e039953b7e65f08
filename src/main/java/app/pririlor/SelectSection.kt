package app.pririlor

import app.schedule.RoomsSection

data class SelectSection(val section: RoomsSection) : RoomsMenuEvent
