/*
 * Four required, non-null strings describe a user; copy() is the way to change any of them.
 */
package app.elements

data class Owner(
    val avatarUrl: String,
    val email: String,
    val fullName: String,
    val userId: String
)
