/*
 * Saves one preference change: whether email notifications for messages are on. It wraps the flag
 * in an update DTO and hands it to the view model's save use case.
 */
package app.settings

import app.model2.NotificationCategory
import app.model2.NotificationChannel2
import app.model2.UpdateNotificationsPreferenceDTO

internal class SaveMessagesEmailPreference(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean
) {
    suspend fun save() {
        viewModel.saveNotificationsPreferencesUseCase.invoke(
            UpdateNotificationsPreferenceDTO(
                service = NotificationCategory.MESSAGES,
                channel = NotificationChannel2.EMAIL,
                isEnabled = enabled
            )
        )
    }
}
