// Stands in for androidx.core's NotificationCompat.Builder as the release build's NotificationCompatBuilder
// (app.session2.SessionHelper) reads it: the builder's fields, package-private in androidx.core, so not
// readable from here. A plain holder of what the notification is built from.
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat

class NotificationBuilder(@JvmField val context: Context, @JvmField var channelId: String?) {
    @JvmField var notification: Notification = Notification()
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var number: Int = 0
    @JvmField var largeIcon: IconCompat? = null
    @JvmField var priority: Int = 0
    @JvmField var actions: ArrayList<NotificationAction> = ArrayList()
    @JvmField var invisibleActions: ArrayList<NotificationAction> = ArrayList()
    @JvmField var extras: Bundle = Bundle()
    @JvmField var showWhen: Boolean = true
    @JvmField var localOnly: Boolean = false
    @JvmField var groupKey: String? = null
    @JvmField var groupSummary: Boolean = false
    @JvmField var color: Int = 0
    @JvmField var visibility: Int = 0
    @JvmField var peopleNames: ArrayList<String>? = null
    @JvmField var persons: ArrayList<Any?> = ArrayList()
    @JvmField var groupAlertBehavior: Int = 0
    @JvmField var allowSystemGeneratedContextualActions: Boolean = true
}

/** Stands in for androidx.core's NotificationCompat.Action as read there (its fields are package-private). */
class NotificationAction(
    @JvmField var iconResId: Int,
    @JvmField var title: CharSequence?,
    @JvmField var actionIntent: PendingIntent?,
) {
    @JvmField var icon: IconCompat? = null
    @JvmField var extras: Bundle? = null
    @JvmField var allowGeneratedReplies: Boolean = true
    @JvmField var showsUserInterface: Boolean = true
}
