package app.pririlor

/** The rooms menu's "change class" was clicked: the menu closes and the class picker opens. */
object ClickChangeClass : RoomsMenuEvent
