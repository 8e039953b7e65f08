package app.pririlor

data class SelectClass(
    val targetRoomId: String,
    val classId: String,
    val wardId: String?
    ) : RoomsMenuAction
