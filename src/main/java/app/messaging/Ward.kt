/*
 * A Ward record holding user ID, first and last name, avatar URL and a clientId.
 */
package app.messaging

data class Ward(
    val userId: String,
    val avatarUrl: String,
    val firstName: String,
    val lastName: String,
    val clientId: String
)
