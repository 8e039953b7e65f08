package app.usecase.auth

import app.model2.AuthInfo
import app.usecase.user.GetCurrentLocaleUseCase
import auth.AuthApi
import com.branelor.auth.provider.data.remote.retrofit.models.AuthInfoRequestDTO
import preferences.SharedPreferencesManager

/**
 * Refreshes the signed-in user's tokens: posts the stored refresh token to oauth/token and stores the
 * new id and refresh tokens (the refresh step of the token authenticator).
 */
class RetrofitBuilder(
    private val authApi: AuthApi,
    private val preferences: SharedPreferencesManager,
) {

    suspend operator fun invoke(): Result<AuthInfo> = runCatching {
        val refreshToken = preferences.getString(GetCurrentLocaleUseCase.REFRESH_TOKEN, "")
        check(refreshToken.isNotEmpty()) { "No refresh token" }
        val response = authApi.refreshToken(AuthInfoRequestDTO.Token.Refresh(refreshToken))
        val body = response.body()
        check(response.isSuccessful && body != null) { "Token refresh failed: HTTP ${response.code()}" }
        val idToken = body.idToken.orEmpty()
        val newRefreshToken = body.refreshToken ?: refreshToken
        preferences.putString(GetCurrentLocaleUseCase.ID_TOKEN, idToken)
        preferences.putString(GetCurrentLocaleUseCase.REFRESH_TOKEN, newRefreshToken)
        AuthInfo(newRefreshToken, idToken)
    }

    /** [invoke], under the name auth2.AuthInfoLoadLambda calls it by. */
    suspend fun loadAuthInfo(): Result<AuthInfo> = invoke()
}
