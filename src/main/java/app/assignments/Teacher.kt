/*
 * Immutable teacher record: identifiers, display name and avatar link.
 */
package app.assignments

data class Teacher(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val userId: String,

)
