/*
 * Request payload that turns one category-and-channel notification on or off.
 */
package app.model2

data class UpdateNotificationsPreferenceDTO(
    val service: NotificationCategory,
    val channel: NotificationChannel2,
    val isEnabled: Boolean
)
