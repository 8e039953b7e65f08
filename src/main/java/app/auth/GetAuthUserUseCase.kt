package app.auth

import android.content.SharedPreferences
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model2.AuthMethod
import app.model2.AuthUser
import app.usecase.user.GetCurrentLocaleUseCase as GetAuthInfoUseCase
import com.branelor.auth.provider.data.remote.retrofit.models.AuthUserDTO
import com.google.gson.Gson
import java.util.Base64
import java.util.Locale
import app.session.SessionRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import preferences.SharedPreferencesManager

/**
 * The signed-in user, as the app's outcome: [Success] with the [AuthUser], or [DefaultLazyHolder] while signed
 * out. The app keeps the user's id token in its settings ([GetAuthInfoUseCase.ID_TOKEN], written
 * at sign-in and on each token refresh); the user is that token's payload (subject, role, client, locale, pending
 * terms), decoded as the sign-in does (auth2.AuthSessionLoader), or the copy the session keeps of it while it is
 * that token's ([SessionRepository.authInfoState]: the sign-in's later steps update it); logged in once the sign-in's last step marked it so
 * ([LOGGED_IN], com.google.crypto.tink.internal.p_2.S). Signed out (no token, or one that does not
 * decode to a user with a role): [DefaultLazyHolder], and null from [observeAuthUser].
 */
class GetAuthUserUseCase(private val preferences: SharedPreferencesManager, private val session: SessionRepository) {

    /** The signed-in user, again each time the stored id token changes (sign-in, refresh, sign-out). */
    operator fun invoke(): Flow<LazyHolder> = observe()

    fun userFlow(): Flow<LazyHolder> = observe()

    /** The signed-in user now. */
    fun getUser(): LazyHolder = currentUser()?.let { Success(it) } ?: DefaultLazyHolder()

    /** [getUser], under the name the sign-out reads it by. */
    fun getCurrentUser(): LazyHolder = getUser()

    /** The signed-in user now, null while signed out. */
    fun currentUser(): AuthUser? = preferences.getString(GetAuthInfoUseCase.ID_TOKEN, "").let { token ->
        session.authInfoState.value?.takeIf { token.isNotEmpty() && it.idToken == token } ?: userOf(token)
    }

    fun observe(): Flow<LazyHolder> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null || key == GetAuthInfoUseCase.ID_TOKEN || key == LOGGED_IN) trySend(getUser())
        }
        preferences.preferences.registerOnSharedPreferenceChangeListener(listener)
        send(getUser())
        launch { session.authInfoState.collect { trySend(getUser()) } }
        awaitClose { preferences.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    /** [observe], null while signed out. */
    fun observeAuthUser(): Flow<AuthUser?> = observe().map { (it as? Success)?.result as AuthUser? }

    private fun userOf(idToken: String): AuthUser? {
        if (idToken.isEmpty()) return null
        return try {
            // The payload is the JWT's second, URL-safe Base64 part
            val json = String(Base64.getUrlDecoder().decode(idToken.split(".")[1]), Charsets.UTF_8)
            val dto = Gson().fromJson(json, AuthUserDTO::class.java)
            val sub = dto.sub ?: return null
            val role = dto.roles?.roomsRole ?: return null
            AuthUser(
                idToken = idToken,
                urnId = sub,
                id = sub.removePrefix("urn:branelor:global:sso:user:"),
                clientId = dto.clientId ?: 0,
                pendingTermsOfUse = dto.pendingTermsOfUse ?: false,
                locale = dto.locale?.takeIf { it != "und" }?.let { Locale.forLanguageTag(it) } ?: Locale.ENGLISH,
                roomsRole = role,
                isLoggedIn = preferences.getString(LOGGED_IN, "") == "true",
                loginMethod = AuthMethod.TOKEN
            )
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        /** The setting the sign-in's last step sets once the user's access was checked (cleared with the session). */
        const val LOGGED_IN = "logged_in"
    }
}
