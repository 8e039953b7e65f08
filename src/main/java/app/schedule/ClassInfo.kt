package app.schedule

/** A class (section) the user can pick in the rooms screen, with its teachers and settings. */
data class ClassInfo(
    @JvmField val className: String = "",
    @JvmField val colorCode: String = "",
    @JvmField val sectionId: String = "",
    @JvmField val arnId: String = "",
    @JvmField val numberId: Long = -1,
    @JvmField val termClassComposeId: String = "",
    @JvmField val classOwner: Teacher = Teacher(
        id = "",
        userId = "",
        avatarUrl = "",
        classCount = 0,
        email = "",
        entityType = "",
        firstName = "",
        lastName = ""
    ),
    @JvmField val teachers: List<Teacher> = emptyList(),
    @JvmField val settings: ClassSettingsModel = ClassSettingsModel(),
    @JvmField val roomId: String = "",
    @JvmField val buildingId: String = "",
    /** Whether the class is published, active, and the ward it belongs to, where the server says so. */
    @JvmField val isPublished: Boolean? = null,
    @JvmField val active: Boolean? = null,
    @JvmField val wardId: String? = null
) {
    /** The section id, under the name some callers use. */
    @JvmField val id: String = sectionId

    /** The class's materials folder: the class's section id. */
    val folderId: String get() = sectionId
}
