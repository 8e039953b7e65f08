/*
 * Runs as a coroutine body that mirrors the announcements view model's notifications-enabled state
 * onto a content card, handing each value to NotificationPreferenceCollector. The extra
 * constructor takes a continuation and ignores it.
 */
package app.settings

import androidx.lifecycle.asFlow
import app.binding.ContentCardBinding
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class NotificationPreferenceObserver(
    val fragment: AnnouncementsNotificationsFragment,
    val binding: ContentCardBinding
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: AnnouncementsNotificationsFragment, binding: ContentCardBinding, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, binding)

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops the handling of an older value once a newer one arrives.
        fragment.announcementsViewModel.notificationsEnabledView.asFlow().collectLatest(
            NotificationPreferenceCollector(binding)
        )
    }
}
