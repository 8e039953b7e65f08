package app.pririlor

import app.model3.Ward

internal data class ChangeCurrentWard(val ward: Ward?) : RoomsMenuAction
