/*
 * Describes a class together with its owner, its teachers, its settings and the room and building
 * it belongs to.
 */
package app.schedule

/**
 * Every field has a default (empty strings, -1 for numberId, an owner Teacher with blank fields
 * and zero classCount), so Class() builds without any arguments.
 */
data class Class(
    val className: String = "",
    val colorCode: String = "",
    val id: String = "",
    val arnId: String = "",
    val numberId: Long = -1,
    val termClassComposeId: String = "",
    val classOwner: Teacher = Teacher(
        id = "",
        userId = "",
        avatarUrl = "",
        classCount = 0,
        email = "",
        entityType = "",
        firstName = "",
        lastName = ""
    ),
    val teachers: List<Teacher> = emptyList(),
    val settings: ClassSettingsModel = ClassSettingsModel(),
    val roomId: String = "",
    val buildingId: String = ""
)
