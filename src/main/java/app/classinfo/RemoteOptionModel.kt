package app.classinfo

/** A teacher of a class as the class-info API describes them (MediaMappers.toTeacherInfo). */
data class RemoteOptionModel(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val entityType: String,
    val classCount: String,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String,
)
