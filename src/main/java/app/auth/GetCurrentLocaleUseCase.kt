package app.auth

import app.coroutines.LazyHolder
import app.usecase.auth.RetrofitBuilder
import kotlinx.coroutines.sync.Mutex

/**
 * What auth2.AuthInfoLoadLambda works on, under the name its file gives it: the sign-in's [mutex] (the
 * auth-info mutex), the token refresh ([retrofitBuilder], RetrofitBuilder posts the refresh token) and the
 * signed-in user as kept after it ([fetchAuthInfo]: a Success of the user, or DefaultLazyHolder while signed out).
 */
class GetCurrentLocaleUseCase(
    val mutex: Mutex,
    val retrofitBuilder: RetrofitBuilder,
    private val getAuthUserUseCase: GetAuthUserUseCase,
) {
    /** The signed-in user, read from the id token the refresh stored. */
    suspend fun fetchAuthInfo(): LazyHolder = getAuthUserUseCase.getUser()
}
