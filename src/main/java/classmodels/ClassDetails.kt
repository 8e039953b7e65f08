package classmodels

/**
 * The class a message thread belongs to, as the thread screen's view model keeps it for its analytics
 * (class, room and building ids) and for the message-sent event (class and section names).
 */
data class ClassDetails(
    val classId: String = "",
    val roomId: String = "",
    val buildingId: String = "",
    val className: String = "",
    val sectionName: String = "",
)
