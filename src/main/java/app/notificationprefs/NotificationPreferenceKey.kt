package app.notificationprefs

/** The announcements screen's names for the notification preference event properties (app.analytics.notifications). */
typealias NotificationPreferenceKey = app.analytics.notifications.NotificationAnalyticsData

typealias NotificationTypes = app.analytics.notifications.NotificationAnalyticsTypes
