package app.pririlor

/** The events the rooms menu's view model (ClassesViewModel) takes: section chosen or changed, ward changed, user and class or class badges received. */
interface RoomsMenuEvent
