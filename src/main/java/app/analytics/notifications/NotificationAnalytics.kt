package app.analytics.notifications

/** The properties of a notification preference event: which notifications ([contentType]) by which channel. */
data class NotificationAnalyticsData(
    val contentType: String,
    val notificationType: String,
)

/**
 * The values of [NotificationAnalyticsData]: the notification contents (announcements, messages) and the
 * channels (push, SMS, e-mail), in the order the settings screens index them.
 */
object NotificationAnalyticsTypes {
    val contentTypes = listOf("announcements", "messages")
    val notificationTypes = listOf("push", "sms", "email")
}
