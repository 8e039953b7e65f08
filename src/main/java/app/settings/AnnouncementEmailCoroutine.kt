package app.settings

import app.model2.NotificationCategory
import app.model2.NotificationChannel2
import app.model2.UpdateNotificationsPreferenceDTO

suspend fun announcementEmailCoroutine(viewModel: SettingsViewModel, emailEnabled: Boolean) {
    viewModel.saveNotificationsPreferencesUseCase.execute(
        UpdateNotificationsPreferenceDTO(
            NotificationCategory.ANNOUNCEMENTS,
            NotificationChannel2.EMAIL,
            emailEnabled
        )
    )
}
