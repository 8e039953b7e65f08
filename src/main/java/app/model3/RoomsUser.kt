/*
 * An immutable user record whose data-class equality and copy cover all sixteen fields.
 */
package app.model3

/**
 * Timestamps stay raw strings and notificationPreferences is an untyped list, so readers must
 * parse or cast them.
 */
data class RoomsUser(
    val userId: String,
    val id: Int,
    val active: Boolean,
    val districtId: String,
    val clientId: String,
    val initials: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val updatedAt: String,
    val archivedAt: String,
    val timeZone: String,
    val notificationPreferences: List<*>,
    val phoneNumber: String,
    val phoneNumberVerifiedAt: String
)
