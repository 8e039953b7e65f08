package app.notifications

/** Which list of the notification center was viewed (NotificationCenterViewModel's analytics): all or unread only. */
enum class NotificationFilterType {
    ALL_ANNOUNCEMENTS,
    UNREAD_ANNOUNCEMENTS,
    ALL_MESSAGES,
    UNREAD_MESSAGES,
}
