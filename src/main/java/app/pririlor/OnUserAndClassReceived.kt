package app.pririlor

import app.model2.AuthUser
import app.schedule.ClassInfo

internal data class OnUserAndClassReceived(
    val user: AuthUser?,
    val roomsClass: ClassInfo
) : RoomsMenuEvent
