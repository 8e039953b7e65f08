package app.pririlor

/** The rooms menu's one-time flags (close the menu, open settings, change class) were acted on: they are cleared. */
object ResetOneTimeEventsEvent : RoomsMenuEvent
