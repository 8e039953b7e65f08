/*
 * Holds one resetBadgeCount result; only badges may be null.
 */
package app.badges

data class ResetBadgeCount(
    val badge_type: String,
    val badges: Any?,
    val class_id: String,
    val client_id: String,
    val user_id: String
)
