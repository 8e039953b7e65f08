/*
 * Holds a user id together with that user's first and last name.
 */
package app.classroom

data class StreamWard(
    val userId: String,
    val firstName: String,
    val lastName: String
)
