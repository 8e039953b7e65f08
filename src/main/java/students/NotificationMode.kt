package students

/**
 * The channels, besides push, by which a notification service (announcements, messages) reaches the user, in the
 * order the notification settings screen tells them (app.flow.FlowCollectorBridge, case 16): e-mail only, SMS only,
 * both, neither.
 */
enum class NotificationMode {
    EMAIL,
    SMS,
    EMAIL_AND_SMS,
    OFF,
}
