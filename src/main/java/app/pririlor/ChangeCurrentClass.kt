package app.pririlor

import app.schedule.ClassInfo

internal data class ChangeCurrentClass(val classRoom: ClassInfo?) : RoomsMenuAction
