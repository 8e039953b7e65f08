/*
 * Saves one announcements channel switch, SMS or e-mail, and copies it into SettingsViewModel's
 * state once the save succeeds. The save use case is reached through ContactVerificationViewModel.
 * The SettingsViewModel flow for the channel is both what the new value is compared with and what
 * gets updated.
 */
package app.settings

import app.core.base.DataResultSuccess
import app.model2.NotificationCategory
import app.model2.NotificationChannel2
import app.model2.UpdateNotificationsPreferenceDTO

class ChannelPreferenceSaver(
    private val channel: NotificationChannel2,
    private val enabled: Boolean,
    private val viewModel: SettingsViewModel,
    private val verificationViewModel: ContactVerificationViewModel
) {
    suspend fun save() {
        when (channel) {
            NotificationChannel2.SMS -> {
                // The call is skipped when the switch already matches the stored value. The flow
                // is written only on a DataResultSuccess, so a failed save leaves the old value in
                // place.
                if (enabled != viewModel.messagesEnabledState.value)
                    verificationViewModel.saveNotificationsPreferencesUseCase(
                        UpdateNotificationsPreferenceDTO(
                            NotificationCategory.ANNOUNCEMENTS, channel, enabled
                        )
                    ).let { if (it is DataResultSuccess<*>) viewModel.messagesEnabledState.value = enabled }
            }

            // The e-mail channel is tracked in notificationsEnabledState, not in a flow of its
            // own.
            NotificationChannel2.EMAIL -> {
                if (enabled != viewModel.notificationsEnabledState.value)
                    verificationViewModel.saveNotificationsPreferencesUseCase(
                        UpdateNotificationsPreferenceDTO(
                            NotificationCategory.ANNOUNCEMENTS, channel, enabled
                        )
                    ).let { if (it is DataResultSuccess<*>) viewModel.notificationsEnabledState.value = enabled }
            }
        }
    }
}
