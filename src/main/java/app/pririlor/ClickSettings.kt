package app.pririlor

/** The rooms menu's settings entry was clicked: the menu closes and the room settings open. */
object ClickSettings : RoomsMenuEvent
