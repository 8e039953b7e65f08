package app.notifications

/**
 * A stored notification group subscription, read by CodecProbeFactory.toLocationRecord into a
 * [app.chat.model.Notification2]: its id, name, whether the user is subscribed and its organization id
 * (the field names are the ones the mapper reads).
 */
data class NotificationGroup(val id: Long?, val title: String, val body: Boolean, val imageUrl: Long)
