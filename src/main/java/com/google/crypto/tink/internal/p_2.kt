package com.google.crypto.tink.internal

import app.core.base.DataResult
import app.core.withReentrantLock
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.firebase.LocaleSync
import app.firebase.UserDataSync
import app.firebase.PushTokenSync
import app.firebase.countContinuation
import app.firebase.listContinuation
import app.firebase.lookupContinuation
import app.model2.AuthUser
import app.service.suspend.AuthRepository
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

/**
 * Not a Tink class: the app's own user repository, which the release build filed under this short name. It joins
 * the sign-in service's calls ([B], the remote repository) and what the app keeps of the signed-in user ([C], the
 * session cache and the stored tokens): each call goes to the server first and, when it succeeds, the kept copy is
 * updated (the steps are the functions of app.firebase). [userMutex] orders the calls on the user, [deviceMutex]
 * those on the device's push token, [settingsMutex] the loading of the user's settings.
 */
class p_2(
    val B: AuthRepository,
    val C: app.auth.AuthRepository,
    private val userMutex: Mutex,
    private val deviceMutex: Mutex,
    private val settingsMutex: Mutex,
) {
    /** The remote repository, under the name the sign-in use cases read it by. */
    val authRepository get() = B

    /** The push token kept for this device, empty when none is registered. */
    fun A(): String = C.keyValue.getString("firebase_token").orEmpty()

    /** The kept refresh token ([app.auth.AuthRepository.getAccessToken]): a [Success] of it, [DefaultLazyHolder] when there is none. */
    suspend fun getToken(): LazyHolder = C.getAccessToken()?.let { Success(it) } ?: DefaultLazyHolder()

    /** Accepts the terms of use for [userId]; the kept user has no terms pending any more. */
    suspend fun n(userId: String): DataResult = lookupContinuation(userMutex, this, userId)

    /** Takes the push [token] of [userId]'s device off the server and forgets it here. */
    suspend fun L(userId: String, token: String): DataResult = PushTokenSync(deviceMutex, this, userId, token)(null)

    /** Keeps [user] as the signed-in user: in the session cache, and its id token where the app reads the user from (GetAuthUserUseCase). */
    suspend fun N(user: AuthUser) {
        C.cache.authInfoMutex.withReentrantLock { C.cache.authInfoState.value = user }
        C.keyValue.putString("id_token", user.idToken)
    }

    /** Marks the kept user signed in (the sign-in's last step). */
    suspend fun S() {
        C.cache.authInfoMutex.withReentrantLock { C.cache.authInfoState.update { it?.copy(isLoggedIn = true) } }
        C.keyValue.putString(app.auth.GetAuthUserUseCase.LOGGED_IN, "true")
    }

    /** Sets [userId]'s language to [locale] on the server, then on the kept user. */
    suspend fun W(userId: String, locale: Locale): DataResult = LocaleSync(userMutex, this, userId, locale)(null)

    /** Saves the user's time zone on the server, then keeps it (UserDataSync). */
    suspend fun O(userId: String, timeZone: app.model2.TimeZoneInfo): DataResult = UserDataSync(userMutex, this, timeZone, userId)(null)

    /** Loads the subscriptions of school [schoolId] and keeps them; null when a load is already running. */
    suspend fun D(schoolId: Int): DataResult? = countContinuation(settingsMutex, this, schoolId)

    /** Loads the settings list and keeps it; null when a load is already running. */
    suspend fun E(): DataResult? = listContinuation(settingsMutex, this)

    /** Forgets the signed-in user: the session cache and the stored tokens. */
    suspend fun H() = C.revokeSession()
}
