package app.main

import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity

/** MainActivity's follower of the shared view model's push-notification permission requests: asks for the permission once per request. */
class PushNotificationPermissionCollector(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {
    override suspend operator fun invoke(event: ClassesUiState) {
        if (event.getContentIfNotHandled() != null) activity.navigationListener.requestNotificationPermission(activity)
    }
}
