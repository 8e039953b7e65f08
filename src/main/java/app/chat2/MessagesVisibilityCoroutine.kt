/*
 * Sets the visibility of the message list's empty-list texts and its progress indicator from the
 * paging refresh state.
 */
package app.chat2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.ListItemBinding
import app.util.isNullOrZero
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.textview.MaterialTextView

internal fun messagesVisibilityCoroutine(threadUpdate: CombinedLoadStates, binding: ListItemBinding, fragment: MessagesListFragment) {
    (binding.tvNoMessages as MaterialTextView).let {
        // Both texts show only when refresh has finished without an error and the adapter holds no
        // items. While loading or after an error they stay hidden.
        it.visibility = if (threadUpdate.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isNullOrZero()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    (binding.tvCreateMessage as MaterialTextView).let {
        it.visibility = if (threadUpdate.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isNullOrZero()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    (binding.wlpProgressList as WaitListProgress).let {
        // Progress shows only while refresh is loading, so in an error state all three views are
        // hidden.
        it.visibility = if (threadUpdate.refresh is LoadState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
