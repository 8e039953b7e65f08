/*
 * Immutable pair of a refresh token and an ID token, compared by value.
 */
package app.model2

data class AuthInfo(
    val refreshToken: String,
    val idToken: String
)
