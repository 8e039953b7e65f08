package app.mapper

/**
 * The Room mapper NotificationRepository is built with (notification groups and devices between their Room
 * entities and the app's models); the repository converts them itself, so no member is called.
 */
class NotificationMapper
