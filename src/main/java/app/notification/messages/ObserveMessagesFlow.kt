/*
 * Sets the visibility of the message list, the attachmentData view and the progress indicator from
 * the adapter's load states; the list and attachmentData show only when refresh is NotLoading.
 */
package app.notification.messages

import android.support.v4.media.session.a_2
import android.view.View
import app.binding.ListItemBinding
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import hm.i
import app.utils.StringUtils
import app.coroutine2.T_2
import androidx.paging.LoadState.NotLoading as U_2

class ObserveMessagesFlow(
    val binding: ListItemBinding,
    val fragment: MessagesNotificationsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.messagesAdapter().f.i { loadState ->
            binding.rvMessages.visibility = if (loadState.refresh is U_2 && a_2.A(fragment.messagesAdapter().a())) View.VISIBLE else View.GONE
            // This uses the same refresh check as the list, but StringUtils.isNullOrZero on the
            // adapter's a() decides this view where a_2.A decides the list.
            binding.attachmentData.root.visibility = if (loadState.refresh is U_2 && StringUtils.isNullOrZero(fragment.messagesAdapter().a())) View.VISIBLE else View.GONE
            binding.wlpProgressList.visibility = if (loadState.a is T_2) View.VISIBLE else View.GONE
        }
    }
}
