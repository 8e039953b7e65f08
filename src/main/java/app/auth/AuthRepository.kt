/*
 * Keeps an in-memory session cache and a persistent key-value store in step for tokens, profile,
 * time zone, notification and locale data. Each write runs inside a reentrant mutex, either the
 * one passed in or one owned by the cache. Token reads try the cache first, then copy the stored
 * refresh_token into it. Auth state is exposed read-only as a StateFlow.
 */
package app.auth

import app.session4.KeyValueDataSource
import app.core.base.DataResultSuccess
import app.core.withReentrantLock
import app.model2.Subscriptions
import app.model2.TimeZoneInfo
import app.model2.UpdateNotificationsPreferenceDTO
import app.session.SessionRepository
import java.util.Locale
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

class AuthRepository(
    private val _cache: SessionRepository,
    val keyValue: KeyValueDataSource,
    private val authInfoMutex: Mutex
)  {
    val cache get() = _cache

    /**
     * Only clears the pendingTermsOfUse flag; a null auth state stays null through the safe call.
     */
    suspend fun clearAuthInfo() {
        _cache.authInfoMutex.withReentrantLock {
            _cache.authInfoState.update { it?.copy(pendingTermsOfUse = false) }
        }
    }

    /**
     * Uses the same lock as the token read and write, so a locked token read sees either the old
     * state or the fully cleared one.
     */
    suspend fun revokeSession() {
        authInfoMutex.withReentrantLock {
            _cache.resetSession()
            keyValue.clear()
        }
    }

    suspend fun getAccessToken(): String? {
        val cacheToken = _cache.getAuthToken()
        if (cacheToken != null) {
            return cacheToken
        }

        // On a cache miss the stored value is copied into the cache, even when it is null.
        val token = authInfoMutex.withReentrantLock {
            val storedToken = keyValue.getString("refresh_token")
            _cache.setAuthToken(storedToken)
            storedToken
        }
        if (token != null) {
            return token
        }

        // Tries again while holding the lock
        return authInfoMutex.withReentrantLock {
            _cache.getAuthToken()
        }
    }

    fun observeAuthState() = _cache.authInfoState.asStateFlow()

    suspend fun saveRefreshToken(t: String) {
        authInfoMutex.withReentrantLock {
            keyValue.putString("refresh_token", t)
            _cache.setAuthToken(t)
        }
    }

    suspend fun updateProfile(d: Subscriptions) : DataResultSuccess<Unit> {
        _cache.subscriptionsMutex.withReentrantLock {
            _cache.userInfo = d
        }
        return DataResultSuccess(Unit)
    }

    suspend fun updateLinkedAccounts(l: List<TimeZoneInfo>) {
        _cache.timeZoneInfosMutex.withReentrantLock {
            _cache.timeZoneInfos = l
        }
    }

    suspend fun updateSettings(u: TimeZoneInfo) {
        _cache.authInfoMutex.withReentrantLock {
            _cache.timeZoneInfosState.value = u
            keyValue.putString(app.locale.GetTimeZonesUseCase.USER_TIME_ZONE, u.nameId)
        }
    }

    suspend fun updateServiceConfig(t: UpdateNotificationsPreferenceDTO) {
        _cache.authInfoMutex.withReentrantLock {
            // Merges one channel flag into its service's map, so {email=true} plus sms=false gives
            // {email=true, sms=false}; an unknown service starts from an empty map.
            _cache.subscriptionsState.update { it ->
                it.copy(services = it.services + (
                    t.service to (it.services[t.service].orEmpty() + (t.channel to t.isEnabled))
                ))
            }
        }
    }

    /** The push token was taken off the server: the stored one is forgotten. */
    fun handlePushTokenUpdate() = keyValue.putString("firebase_token", "")

    suspend fun updateLocale(locale: Locale) {
        _cache.authInfoMutex.withReentrantLock {
            _cache.authInfoState.update { it?.copy(locale = locale) }
        }
    }

}
