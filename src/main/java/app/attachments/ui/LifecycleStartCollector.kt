/*
 * Collects paging data only while the fragment's view is at least STARTED; a stop cancels the
 * collection, and the next start begins it again.
 */
package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun lifecycleStartCollector(fragment: MessagesThreadAttachmentsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        pagingDataCollector(fragment)
    }
}
