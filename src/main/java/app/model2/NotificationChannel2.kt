package app.model2

/** A channel, besides push, by which the user can get notifications. */
enum class NotificationChannel2(val value: String) {
    EMAIL("email"),
    SMS("sms"),
}
