/*
 * Passes the message list received by the lambda on the view model's messages flow to the
 * adapter's w.
 */
package app.notification.messages

import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import hm.i

class ObserveFirstFlow(
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.messagesViewModel().messages.i { list ->
            fragment.messagesAdapter().w(list)
        }
    }
}
