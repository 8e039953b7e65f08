package app.locale

import app.coroutines.Error
import app.coroutines.Success
import app.coroutines.WorkScheduler
import app.model2.TermsOfUse
import app.model2.TimeZoneInfo
import auth.AuthApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import preferences.SharedPreferencesManager
import java.util.SimpleTimeZone
import android.content.SharedPreferences

/**
 * The settings use cases the release build merged under this name:
 * - the server's time zones ([getTimeZones], [execute], [fetch]; [refresh] loads them again), through
 *   [AuthApi.getTimeZones], kept once loaded;
 * - the terms of use ([getTermsOfUse]) through [AuthApi.getTermsOfUse];
 * - one stored setting named by [key] (the remembered sign-in e-mail, the user's time zone, a
 *   notification preference): [invoke]/[observe]/[asFlow] follow its value, [invoke] with a key and
 *   value stores one.
 * Results are [Success] with the data or [Error].
 */
class GetTimeZonesUseCase(
    private val authApi: AuthApi,
    private val preferences: SharedPreferencesManager,
    private val key: String = REMEMBERED_EMAIL,
) {
    @Volatile
    private var timeZones: List<TimeZoneInfo>? = null

    suspend fun getTimeZones(): WorkScheduler {
        timeZones?.let { return Success(it) }
        return try {
            val response = authApi.getTimeZones()
            val body = response.body()
            if (!response.isSuccessful || body == null) return Error()
            val list = body.mapNotNull { dto ->
                dto.name?.let { name -> TimeZoneInfo(nameId = name, timeZone = SimpleTimeZone((dto.utcOffset ?: 0) * 1000, name)) }
            }
            timeZones = list
            Success(list)
        } catch (e: Exception) {
            Error()
        }
    }

    suspend fun execute(): WorkScheduler = getTimeZones()

    @Suppress("UNUSED_PARAMETER")
    suspend fun fetch(unused: Any?): WorkScheduler = getTimeZones()

    @Suppress("UNUSED_PARAMETER")
    suspend fun refresh(unused: Any?): WorkScheduler {
        timeZones = null
        return getTimeZones()
    }

    suspend fun getTermsOfUse(): WorkScheduler = try {
        val response = authApi.getTermsOfUse()
        val content = response.body()?.content
        if (response.isSuccessful && content != null) Success(TermsOfUse(content)) else Error()
    } catch (e: Exception) {
        Error()
    }

    /** The stored setting's value, now and on every change. */
    operator fun invoke(): Flow<String> = observe()

    fun observe(): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(preferences.getString(key, ""))
        }
        trySend(preferences.getString(key, ""))
        preferences.preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    fun asFlow(): Flow<String> = observe()

    /** Stores [value] under [key] (e.g. the remembered e-mail after a sign-in). */
    operator fun invoke(key: String, value: String) {
        preferences.putString(key, value)
    }

    companion object {
        const val REMEMBERED_EMAIL = "remembered_email"
        const val USER_TIME_ZONE = "user_time_zone"
        /** Whether the user gets notifications by SMS (the notification settings' switch). */
        const val SMS_NOTIFICATIONS = "sms_notifications"
    }
}
