/*
 * Identifies a post's author by user ID, first and last name, and avatar URL.
 */
package app.messaging

data class Author(
    val userId: String,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String
)
