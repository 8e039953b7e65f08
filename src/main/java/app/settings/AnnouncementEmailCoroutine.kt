/*
 * Saves the announcements-by-email preference: one request carrying the announcement category, the
 * email channel and the on/off flag goes to the view model's save use case.
 */
package app.settings

import app.model2.NotificationCategory
import app.model2.NotificationChannel2
import app.model2.UpdateNotificationsPreferenceDTO

suspend fun announcementEmailCoroutine(viewModel: NotificationsViewModel, emailEnabled: Boolean) {
    viewModel.saveNotificationsPreferencesUseCase.invoke(
        UpdateNotificationsPreferenceDTO(
            NotificationCategory.ANNOUNCEMENTS,
            NotificationChannel2.EMAIL,
            emailEnabled
        )
    )
}
