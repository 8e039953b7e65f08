package app.usecase.user

import app.model2.AuthInfo
import preferences.SharedPreferencesManager

/**
 * The signed-in user's tokens as stored in the app's settings ("id_token", "refresh_token"); the
 * token authenticator reads the id token from it. A signed-out user has none: the result fails.
 */
class GetCurrentLocaleUseCase(private val preferences: SharedPreferencesManager) {

    suspend operator fun invoke(): Result<AuthInfo> {
        val idToken = preferences.getString(ID_TOKEN, "")
        if (idToken.isEmpty()) return Result.failure(IllegalStateException("No signed-in user"))
        return Result.success(AuthInfo(preferences.getString(REFRESH_TOKEN, ""), idToken))
    }

    companion object {
        const val ID_TOKEN = "id_token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
