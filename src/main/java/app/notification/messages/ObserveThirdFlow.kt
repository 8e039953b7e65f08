/*
 * Forwards the load states that the view model's listEvents flow gives its lambda, with the
 * fragment, to BreadCrumbAdapter.listCommitted.
 */
package app.notification.messages

import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import hm.i

class ObserveThirdFlow(
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.messagesViewModel().listEvents.i { loadStates ->
            BreadCrumbAdapter.listCommitted(fragment, loadStates)
        }
    }
}
