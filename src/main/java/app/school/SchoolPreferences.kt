package app.school

import android.content.SharedPreferences
import app.organization.OrganizationRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The long stored under [key] ([default] while none is), again each time it changes. */
fun SharedPreferences.observeLong(key: String, default: Long = -1L): Flow<Long> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
        if (changed == null || changed == key) trySend(prefs.getLong(key, default))
    }
    registerOnSharedPreferenceChangeListener(listener)
    send(getLong(key, default))
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

/** Makes [schoolId] the default school, or, when [isDefault] is false, stops it being the default. */
fun OrganizationRepository.setDefaultSchool(schoolId: Long, isDefault: Boolean) {
    val prefs = settings.preferences
    when {
        isDefault -> prefs.edit().putLong(DEFAULT_SCHOOL_ID, schoolId).apply()
        prefs.getLong(DEFAULT_SCHOOL_ID, -1L) == schoolId -> prefs.edit().remove(DEFAULT_SCHOOL_ID).apply()
    }
}

private const val DEFAULT_SCHOOL_ID = "default_school_id"
