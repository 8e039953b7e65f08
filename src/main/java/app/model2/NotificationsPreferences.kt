/*
 * Nested map from each notification category to each channel's enabled flag.
 */
package app.model2

data class NotificationsPreferences(
    val services: Map<NotificationCategory, Map<NotificationChannel2, Boolean>>
)
