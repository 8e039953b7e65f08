/*
 * Event whose section's type becomes the menu's current section; a null section clears it.
 */
package app.pririlor

import app.schedule.RoomsSection

data class ChangeCurrentSection(val section: RoomsSection?) : RoomsMenuEvent
