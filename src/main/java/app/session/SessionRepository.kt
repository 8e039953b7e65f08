/*
 * Holds the session's auth token, time zone infos and subscriptions, and publishes auth, time zone
 * and notification state as flows. Each field has its own Mutex, supplied by the caller. Every
 * access first looks for a MutexKey for that mutex in the coroutine context. Finding one means an
 * enclosing call already holds the lock, and because a kotlinx Mutex is not reentrant, locking it
 * again would suspend forever. Readers skip locking entirely while the mutex is free.
 */
package app.session

import mutex.CoroutineContextElement
import mutex.MutexKey
import app.model2.AuthUser
import app.model2.NotificationsPreferences
import app.model2.Subscriptions
import app.model2.TimeZoneInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class SessionRepository(
    val authInfoMutex: Mutex,
    val timeZoneInfosMutex: Mutex,
    val subscriptionsMutex: Mutex,
) {
    /**
     * Guarded by authInfoMutex; resetSession sets it back to null.
     */
    var authToken: String? = null
    /**
     * getTimeZoneInfos reads it under timeZoneInfosMutex.
     */
    var timeZoneInfos: List<Any?>? = null
    // The client's subscriptions as last loaded (AuthRepository.updateProfile stores them)
    var userInfo: Subscriptions? = null

    /**
     * resetSession sets this and timeZoneInfosState to null. subscriptionsState starts as, and
     * resets to, empty preferences rather than null.
     */
    val authInfoState: MutableStateFlow<AuthUser?> = MutableStateFlow(null)
    val timeZoneInfosState: MutableStateFlow<TimeZoneInfo?> = MutableStateFlow(null)
    val subscriptionsState: MutableStateFlow<NotificationsPreferences> = MutableStateFlow(NotificationsPreferences(emptyMap()))

    fun observeTimeZoneInfo(): StateFlow<TimeZoneInfo?> = timeZoneInfosState

    /**
     * Clears the token and the three flows, but leaves the timeZoneInfos and userInfo fields
     * unchanged.
     */
    suspend fun resetSession() {
        val key = MutexKey(authInfoMutex)
        // The current coroutine already holds the lock, so the reset runs directly.
        if (coroutineContext[key] != null) {
            authToken = null
            authInfoState.value = null
            timeZoneInfosState.value = null
            val notifications = NotificationsPreferences(emptyMap())
            subscriptionsState.value = notifications
        } else {
            // The key is added to the context before locking, so calls nested inside this block
            // take the direct branch.
            withContext(CoroutineContextElement(key)) {
                authInfoMutex.withLock {
                    authToken = null
                    authInfoState.value = null
                    timeZoneInfosState.value = null
                    val notifications = NotificationsPreferences(emptyMap())
                    subscriptionsState.value = notifications
                }
            }
        }
    }

    suspend fun getAuthToken(): String? {
        // Nobody holds the mutex: the value is read without locking.
        val mutex = authInfoMutex.takeIf { it.isLocked } ?: return authToken
        val key = MutexKey(mutex)
        // A key in the context means this coroutine is inside the locked section, so the field is
        // read directly.
        val token = if (coroutineContext[key] != null) {
            authToken
        } else {
            // Suspends until the current holder releases the lock, then reads the field.
            withContext(CoroutineContextElement(key)) { mutex.withLock { authToken } }
        }
        // If the locked read returns null, the field is read once more without the lock.
        return token ?: authToken
    }

    /**
     * Uses the same pattern as getAuthToken, but with timeZoneInfosMutex.
     */
    suspend fun getTimeZoneInfos(): List<Any?>? {
        val mutex = timeZoneInfosMutex.takeIf { it.isLocked } ?: return timeZoneInfos
        val key = MutexKey(mutex)
        val infos = if (coroutineContext[key] != null) {
            timeZoneInfos
        } else {
            withContext(CoroutineContextElement(key)) { mutex.withLock { timeZoneInfos } }
        }
        return infos ?: timeZoneInfos
    }

    /**
     * Uses the same pattern, but reads userInfo under subscriptionsMutex.
     */
    suspend fun getUserInfo(): Subscriptions? {
        val mutex = subscriptionsMutex.takeIf { it.isLocked } ?: return userInfo
        val key = MutexKey(mutex)
        val info = if (coroutineContext[key] != null) {
            userInfo
        } else {
            withContext(CoroutineContextElement(key)) { mutex.withLock { userInfo } }
        }
        return info ?: userInfo
    }

    /**
     * Unlike the getters, this always takes the lock when it is not already held, even if the
     * mutex is free.
     */
    suspend fun setAuthToken(authToken: String?) {
        val key = MutexKey(authInfoMutex)
        if (coroutineContext[key] != null) {
            this.authToken = authToken
        } else {
            withContext(CoroutineContextElement(key)) {
                authInfoMutex.withLock { this@SessionRepository.authToken = authToken }
            }
        }
    }
}
