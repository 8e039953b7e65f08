/*
 * Collects the view model's locale flag into onListItemClicked, restarting collection each time
 * the fragment reaches STARTED.
 */
package notifications.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.notifications.ui.NotificationsFragment

suspend fun NotificationsFragment.collectLifecycle() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.localeFlow.collect(::onListItemClicked)
}
