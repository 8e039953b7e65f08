package app.settings

import app.binding.ContentCardBinding
import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NotificationPreferenceObserver(
    val fragment: AnnouncementsNotificationsFragment,
    val binding: ContentCardBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getAnnouncementsViewModel().notificationsEnabledLiveData.collectLatest(
            NotificationPreferenceCollector(binding)
        )
    }
}
