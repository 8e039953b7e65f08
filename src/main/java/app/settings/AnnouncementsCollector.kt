/*
 * Suspending function object that feeds the fragment's SMS-enabled flow into SmsSwitchCollector
 * for the given content card.
 */
package app.settings

import app.binding.ContentCardBinding
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AnnouncementsCollector(
    private val fragment: AnnouncementsNotificationsFragment,
    private val binding: ContentCardBinding)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished card update once a newer value arrives.
        fragment.announcementsViewModel.smsNotificationsEnabled.collectLatest(SmsSwitchCollector(fragment, binding))
    }

}
