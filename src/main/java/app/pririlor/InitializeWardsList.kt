package app.pririlor

import app.model3.Ward

internal data class InitializeWardsList(val list: List<Ward>) : RoomsMenuAction
