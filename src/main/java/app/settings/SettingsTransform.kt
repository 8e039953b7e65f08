package app.settings

import androidx.lifecycle.asLiveData
import app.notifications.NotificationGroup
import kotlinx.coroutines.flow.map

/**
 * The settings screen's LiveData transforms ([variant], the release build's case number): 0, the default school's
 * id to its name (from the schools loaded, null while unknown); 1, the notification groups to those of the default
 * school, following it as it changes (a LiveData, for switchMap).
 */
class SettingsTransform<R>(
    private val viewModel: MainViewModel,
    private val variant: Int,
) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (variant) {
        0 -> viewModel.schoolsState.value?.find { it.id == value }?.name
        else -> {
            val groups = (value as List<*>).filterIsInstance<NotificationGroup>()
            viewModel.setSchoolFavourite.observe().map { id -> groups.filter { it.schoolId == id } }.asLiveData()
        }
    } as R
}
