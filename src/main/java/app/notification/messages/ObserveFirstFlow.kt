package app.notification.messages

import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import em.x_2
import hm.i

class ObserveFirstFlow(
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(scope: x_2) {
        fragment.messagesViewModel().messages.i { list ->
            fragment.messagesAdapter().w(list)
        }
    }
}
