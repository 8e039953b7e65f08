/*
 * Holds one getUserBadges result; badges is untyped and may be null.
 */
package app.badges

data class GetUserBadges(
    val badges: Any?,
    val class_id: String?,
    val client_id: String,
    val total_badges: Int?,
    val user_id: String
)
