package app.notifications.data

/** The notification center's repository: its remote calls ([api]), which NotificationQuery makes. */
class NotificationRepository(val api: NotificationCenterRemote)
