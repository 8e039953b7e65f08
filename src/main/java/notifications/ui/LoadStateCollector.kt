/*
 * On every adapter load-state change, shows the empty view when a refresh has finished with no
 * items and shows the error banner when a refresh has failed.
 */
package notifications.ui

import android.view.View
import com.branelor.media.notifications.ui.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.LoadState
import androidx.paging.LoadState.NotLoading as U_2

suspend fun NotificationsFragment.collectLoadStates() = adapter.loadStateFlow.collectLatest { loadState ->
    binding?.emptyView?.visibility =
        if ((loadState.refresh is U_2)
            && (adapter.itemCount == 0)
        ) View.VISIBLE else View.GONE
    binding?.errorBanner?.visibility =
        if (loadState.refresh is LoadState.Error
        ) View.VISIBLE else View.GONE
}
