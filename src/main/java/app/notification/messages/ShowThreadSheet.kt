/*
 * Opens a NotificationCenterMessagesBottomSheet for a thread event, passing the thread, ward id
 * and UI source as its arguments and using the sheet's simple class name as the tag.
 */
package app.notification.messages

import kotlin.Pair
import android.support.v4.media.session.c_2
import app.notificationcenter.ShowMessageThreadDTO
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import com.branelor.notification.center.ui.messages.NotificationCenterMessagesBottomSheet

// Shows the bottom sheet for an emitted thread
internal class ShowThreadSheet(
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(dto: ShowMessageThreadDTO?) {
        // A null dto returns at once, without touching the event or showing anything.
        val thread = dto ?: return
        fragment.messagesViewModel().showThreadEvent.m(null)                                  // consume event
        val manager = fragment.parentFragmentManager
        // Missing arguments, a missing key or a stored null all give notification_center.
        val uiSource = fragment.arguments?.getString("ui_source", "notification_center") ?: "notification_center"
        NotificationCenterMessagesBottomSheet().apply {
            c0(
                c_2.f(
                    Pair("thread", thread.threadUI),
                    Pair("wardId", thread.wardId),
                    Pair("ui_source", uiSource)
                )
            )
        }.m0(
            manager,
            NotificationCenterMessagesBottomSheet::class.simpleName
        )
    }
}
