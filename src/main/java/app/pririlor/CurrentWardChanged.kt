/*
 * Event carrying the observed ward, possibly null, for the menu state.
 */
package app.pririlor

import app.model3.Ward

data class CurrentWardChanged(val ward: Ward?) : RoomsMenuEvent
