package app.model2

/** The notification services a user can subscribe to, by their server name. */
enum class NotificationCategory(val value: String) {
    ANNOUNCEMENTS("announcements"),
    MESSAGES("messages");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): NotificationCategory? = entries.firstOrNull { it.value == value }
    }
}
