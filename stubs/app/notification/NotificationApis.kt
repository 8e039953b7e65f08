// Stands in for androidx.core's per-API-level helpers NotificationCompatBuilder.Api20Impl ... Api31Impl and
// IconCompat.Api23Impl (package-private there, so not callable from here): each hands on to the platform's
// Notification.Builder / Notification.Action.Builder call of the same name.
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat

object NotificationApi20 {
    @JvmStatic fun addExtras(builder: Notification.Action.Builder, extras: Bundle): Notification.Action.Builder = builder.addExtras(extras)
    @JvmStatic fun addAction(builder: Notification.Builder, action: Notification.Action): Notification.Builder = builder.addAction(action)
    @JvmStatic fun build(builder: Notification.Action.Builder): Notification.Action = builder.build()
    @JvmStatic fun setLocalOnly(builder: Notification.Builder, localOnly: Boolean): Notification.Builder = builder.setLocalOnly(localOnly)
    @JvmStatic fun setGroup(builder: Notification.Builder, groupKey: String?): Notification.Builder = builder.setGroup(groupKey)
    @JvmStatic fun setSortKey(builder: Notification.Builder, sortKey: String?): Notification.Builder = builder.setSortKey(sortKey)
    @JvmStatic fun setGroupSummary(builder: Notification.Builder, summary: Boolean): Notification.Builder = builder.setGroupSummary(summary)
}

object NotificationApi21 {
    @JvmStatic fun setCategory(builder: Notification.Builder, category: String?): Notification.Builder = builder.setCategory(category)
    @JvmStatic fun setColor(builder: Notification.Builder, color: Int): Notification.Builder = builder.setColor(color)
    @JvmStatic fun setVisibility(builder: Notification.Builder, visibility: Int): Notification.Builder = builder.setVisibility(visibility)
    @JvmStatic fun setPublicVersion(builder: Notification.Builder, publicVersion: Notification?): Notification.Builder = builder.setPublicVersion(publicVersion)
    @JvmStatic fun setSound(builder: Notification.Builder, sound: Uri?, audioAttributes: AudioAttributes?): Notification.Builder = builder.setSound(sound, audioAttributes)
    @JvmStatic fun addPerson(builder: Notification.Builder, uri: String?): Notification.Builder = builder.addPerson(uri)
}

object NotificationApi23 {
    @JvmStatic fun setLargeIcon(builder: Notification.Builder, icon: Icon?): Notification.Builder = builder.setLargeIcon(icon)
    @JvmStatic fun createActionBuilder(icon: Icon?, title: CharSequence?, intent: PendingIntent?): Notification.Action.Builder =
        Notification.Action.Builder(icon, title, intent)
}

object NotificationApi24 {
    @JvmStatic fun setAllowGeneratedReplies(builder: Notification.Action.Builder, allow: Boolean): Notification.Action.Builder =
        builder.setAllowGeneratedReplies(allow)
    @JvmStatic fun setRemoteInputHistory(builder: Notification.Builder, history: Array<CharSequence>?): Notification.Builder =
        builder.setRemoteInputHistory(history)
}

object NotificationApi26 {
    @JvmStatic fun createBuilder(context: Context, channelId: String?): Notification.Builder = Notification.Builder(context, channelId)
    @JvmStatic fun setBadgeIconType(builder: Notification.Builder, type: Int): Notification.Builder = builder.setBadgeIconType(type)
    @JvmStatic fun setSettingsText(builder: Notification.Builder, text: CharSequence?): Notification.Builder = builder.setSettingsText(text)
    @JvmStatic fun setShortcutId(builder: Notification.Builder, id: String?): Notification.Builder = builder.setShortcutId(id)
    @JvmStatic fun setTimeoutAfter(builder: Notification.Builder, durationMs: Long): Notification.Builder = builder.setTimeoutAfter(durationMs)
    @JvmStatic fun setGroupAlertBehavior(builder: Notification.Builder, behavior: Int): Notification.Builder = builder.setGroupAlertBehavior(behavior)
}

object NotificationApi28 {
    @JvmStatic fun setSemanticAction(builder: Notification.Action.Builder, action: Int): Notification.Action.Builder = builder.setSemanticAction(action)
}

object NotificationApi29 {
    @JvmStatic fun setContextual(builder: Notification.Action.Builder, contextual: Boolean): Notification.Action.Builder = builder.setContextual(contextual)
    @JvmStatic fun setAllowSystemGeneratedContextualActions(builder: Notification.Builder, allow: Boolean): Notification.Builder =
        builder.setAllowSystemGeneratedContextualActions(allow)
    @JvmStatic fun setBubbleMetadata(builder: Notification.Builder, metadata: Notification.BubbleMetadata?): Notification.Builder =
        builder.setBubbleMetadata(metadata)
}

object NotificationApi31 {
    @JvmStatic fun setAuthenticationRequired(builder: Notification.Action.Builder, required: Boolean): Notification.Action.Builder =
        builder.setAuthenticationRequired(required)
}

object IconConverter {
    @JvmStatic fun toIcon(icon: IconCompat, context: Context?): Icon = icon.toIcon(context)
}
