/*
 * Pushes each paging snapshot into the adapter, cancelling an unfinished submitData when a newer
 * snapshot arrives.
 */
package notifications.ui

import com.branelor.media.notifications.ui.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun NotificationsFragment.collectNotificationsList() =
    viewModel.notificationsPagingFlow.collectLatest { adapter.submitData(it) }
