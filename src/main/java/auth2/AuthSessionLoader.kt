/*
 * Turns the payload of a JWT id token into an AuthUser and stores it, with each update run under
 * authInfoMutex. updateAuthInfo checks whether the coroutine context already carries a MutexKey
 * marker for that mutex. If it does not, the method adds the marker, takes the lock and calls
 * itself, so the body runs once while the lock is held. The body calls parseTokenUser, which
 * Base64-decodes and Gson-parses the payload and passes the result to buildAuthInfo. buildAuthInfo
 * resolves the locale through resolveLocale and copies the login state from the cached auth info.
 */
package auth2

import app.auth.AuthRepository
import app.auth.token.TokenInterceptor
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.locale3.LocaleOption
import app.model2.AuthInfo
import app.model2.AuthMethod
import app.model2.AuthUser
import com.branelor.auth.provider.data.remote.retrofit.models.AuthUserDTO
import com.google.crypto.tink.internal.p_2
import com.google.gson.Gson
import app.util.BooleanUtils
import java.util.Base64
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.locales.GetSupportedLocalesUseCase
import mutex.CoroutineContextElement as MutexElement
import mutex.MutexKey
import app.utils.StringUtils

class AuthSessionLoader(
    internal val repository: p_2,
    internal val authTokenInterceptor: TokenInterceptor,
    private val getSupportedLocalesUseCase: GetSupportedLocalesUseCase,
    private val authInfoMutex: Mutex
) {

    companion object {
        /** [loader]'s user of an id token, in the static form its suspension state (ParseTokenUserContinuation) calls. */
        @JvmStatic
        suspend fun parseTokenUser(loader: AuthSessionLoader, token: String, method: AuthMethod): AuthUser? =
            loader.parseTokenUser(token, method)
    }

    /** Keeps the signed-in user of [authInfo] ([updateAuthInfo]); a [Success] of the user. */
    suspend fun loadSession(authInfo: AuthInfo, tokenType: AuthMethod) = updateAuthInfo(authInfo, tokenType)

    /** Signs in with tokens handed over (a refresh token and an id token), as a [Result]. */
    suspend operator fun invoke(method: AuthMethod, refreshToken: String, idToken: String, unused: Any?) = updateAuthInfo(AuthInfo(refreshToken, idToken), method).toResult()

    /**
     * The kotlinx Mutex is not reentrant, so the context marker lets nested calls from the same
     * coroutine skip locking instead of waiting forever on a lock they already hold.
     */
    suspend fun updateAuthInfo(authInfo: AuthInfo, method: AuthMethod): LazyHolder {
        // The lock is already held by this coroutine, so run the update directly
        if (coroutineContext[MutexKey(authInfoMutex)] != null) {
            // When the token cannot be parsed, this returns a DefaultLazyHolder and nothing is
            // saved. The refresh token, repository.N and the interceptor token are touched only
            // after a user has been built.
            val user = parseTokenUser(authInfo.idToken, method) ?: return DefaultLazyHolder()
            (repository.C as AuthRepository).saveRefreshToken(authInfo.refreshToken)
            repository.N(user)
            authTokenInterceptor.setToken(authInfo.idToken)
            return Success(user)
        }
        // The marker is added before withLock, so the recursive call sees it and takes the direct
        // branch.
        return withContext(MutexElement(MutexKey(authInfoMutex))) {
            authInfoMutex.withLock { updateAuthInfo(authInfo, method) }
        }
    }

    /**
     * A null tag or "und" gives Locale.ENGLISH without querying the supported locales. English is
     * also the result when the use case returns a DefaultLazyHolder or no option matches.
     */
    suspend fun resolveLocale(languageTag: String?): Locale {
        if (languageTag == null || languageTag == "und") {
            return Locale.ENGLISH
        }
        val localesResult = getSupportedLocalesUseCase.invoke()
        val parsedLocale = if (localesResult is DefaultLazyHolder) {
            DefaultLazyHolder()
        } else {
            // Any result other than DefaultLazyHolder or Success throws.
            if (localesResult !is Success) throw NoWhenBranchMatchedException()
            val options = localesResult.result as List<LocaleOption>
            val lower = languageTag.lowercase(Locale.ROOT)
            val match = options.firstOrNull { option ->
                val locale = Locale.forLanguageTag(option.code)
                val localeTag = locale.toLanguageTag()
                val localeTagMatch = localeTag.lowercase(Locale.ROOT) == lower
                // The first option in list order wins. It matches on the full tag ignoring case
                // ("en-US"), the bare language ("en") or the ISO 639-2 code ("eng").
                localeTagMatch || lower == locale.language || lower == locale.isO3Language
            }
            if (match != null) Success(Locale.forLanguageTag(match.code)) else DefaultLazyHolder()
        }
        return if (parsedLocale is Success) parsedLocale.result as Locale else Locale.ENGLISH
    }

    /** The user of an id token (RemoveTokenJob's name for [parseTokenUser]). */
    internal suspend fun authStateListener(token: String, method: AuthMethod) = parseTokenUser(token, method)

    /**
     * Any exception returns null: a token with no second part, invalid Base64 or malformed JSON.
     * The exception and its message, or an empty string, are passed to Vm.c_2.a.h.
     */
    private suspend fun parseTokenUser(token: String, method: AuthMethod): AuthUser? {
        return try {
            // The token payload is the second, URL-safe Base64 part of the JWT
            val parts = token.split(".")
            val decoder = Base64.getUrlDecoder()
            val payload = parts[1].toByteArray(Charsets.UTF_8)
            val decoded = decoder.decode(payload)
            val json = String(decoded, Charsets.UTF_8)
            val authUser = Gson().fromJson(json, AuthUserDTO::class.java) as AuthUserDTO
            buildAuthInfo(authUser, token, method)
        } catch (e: Exception) {
            val array = arrayOf(arrayOf(arrayOf<Any>()))
            Vm.c_2.a.h(e, e.message ?: "", *array)
            null
        }
    }

    /**
     * Returns null unless roles, roomsRole and sub are all present.
     */
    suspend fun buildAuthInfo(
        authUser: AuthUserDTO,
        token: String,
        method: AuthMethod
    ): AuthUser? {
        val roles = authUser.roles ?: return null
        val roomsRole = roles.roomsRole ?: return null
        val sub = authUser.sub ?: return null
        val cache = (repository.C as AuthRepository).cache
        // The cached auth info is read here, so a refresh keeps the existing isLoggedIn and
        // loginMethod. The method argument is used only when nothing is cached.
        val existingAuthInfo = cache.authInfoState.value
        return AuthUser(
            idToken = token,
            urnId = sub,
            id = sub.removePrefix("urn:branelor:global:sso:user:"),
            clientId = StringUtils.orZero(authUser.clientId),
            pendingTermsOfUse = BooleanUtils.orFalse(authUser.pendingTermsOfUse),
            locale = resolveLocale(authUser.locale),
            roomsRole = roomsRole,
            isLoggedIn = BooleanUtils.orFalse(existingAuthInfo?.isLoggedIn),
            loginMethod = existingAuthInfo?.loginMethod ?: method
        )
    }
}
