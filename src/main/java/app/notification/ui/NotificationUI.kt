package app.notification.ui

// View-friendly notification model.
data class NotificationUI(
    val message: String,
    val date: String,
)
