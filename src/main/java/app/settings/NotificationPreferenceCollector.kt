package app.settings

import android.view.View
import app.binding.ContentCardBinding
import com.google.android.material.card.MaterialCardView

/**
 * The announcements notification settings (NotificationPreferenceObserver): whether announcements may go by SMS
 * (SettingsViewModel.notificationsEnabledView, the channel preferences and one-way SMS flags) shows or hides the
 * SMS card ([ContentCardBinding.secondaryButton]), as the screen decides it when it opens.
 */
class NotificationPreferenceCollector(private val binding: ContentCardBinding) : suspend (Boolean) -> Unit {
    override suspend fun invoke(smsAvailable: Boolean) {
        (binding.secondaryButton as MaterialCardView).visibility = if (smsAvailable) View.VISIBLE else View.GONE
    }
}
