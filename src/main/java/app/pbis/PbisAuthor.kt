/*
 * A note's author, given by user id, name and avatar URL.
 */
package app.pbis

data class PbisAuthor(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String
)
