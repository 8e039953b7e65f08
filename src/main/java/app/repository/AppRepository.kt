package app.repository

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's own flags kept on the device: the permission prompts the user put off ("not now", set by
 * permission name). [authState] follows the notification prompt's flag, so screens hide or show
 * their embedded notification prompt as it changes.
 */
class AppRepository @Inject constructor(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("app_repository", Context.MODE_PRIVATE)
    private val notificationFlag = MutableStateFlow(hasPermissionFlag(Manifest.permission.POST_NOTIFICATIONS))
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == Manifest.permission.POST_NOTIFICATIONS) notificationFlag.value = hasPermissionFlag(key)
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    val authState: StateFlow<Boolean> = notificationFlag

    /** True once the user put off the prompt for [permission]. */
    fun hasPermissionFlag(permission: String): Boolean = preferences.getBoolean(permission, false)
}
