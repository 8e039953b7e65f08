/*
 * Holds a teacher's identifiers, avatar URL, class count, email and first and last name.
 */
package app.schedule

data class Teacher(
    val id: String,
    val userId: String,
    val avatarUrl: String,
    val classCount: Int,
    val email: String,
    val entityType: String,
    val firstName: String,
    val lastName: String
)
