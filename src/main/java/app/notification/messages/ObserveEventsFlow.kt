/*
 * When the lambda given to the loading flow's i receives true, it clears the view model flag and
 * calls AttachmentMapper.update with the parent fragment manager; false does nothing.
 */
package app.notification.messages

import app.notificationcenter.AttachmentMapper
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import hm.i

class ObserveEventsFlow(
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModelLazy.value.loadingFlow.i { networkState ->
            if (networkState) {
                fragment.viewModelLazy.value.setFlag(false)
                AttachmentMapper.update(fragment.parentFragmentManager)
            }
        }
    }
}
