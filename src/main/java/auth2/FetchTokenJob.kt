package auth2

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model2.AuthInfo
import app.model2.AuthMethod
import app.service.suspend.AuthRepositoryImpl
import network.RetrofitBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Refreshes the current authentication session.
 *
 * Reads the cached token, refreshes it through the auth repository and hands the
 * new auth info to [AuthSessionLoader]. Any failure along the way is returned as is.
 */
class FetchTokenJob(
    private val mutex: Mutex,
    private val dependencies: RetrofitBuilder,
) {
    /**
     * Refreshes the session while holding [mutex].
     *
     * 1. Get the cached token.
     * 2. Call [AuthRepositoryImpl.refreshToken] to get new tokens.
     * 3. On success, delegate to [AuthSessionLoader] to load the session.
     * 4. On failure, return the failure result.
     *
     * @return the session loader's result, or the first failure.
     */
    suspend operator fun invoke(): LazyHolder {
        // The lock spans read, refresh and load, so a second caller reads the cached token only
        // after the first caller's session has loaded.
        mutex.withLock {
            val cachedTokenResult = dependencies.getTimeZonesUseCase.getToken()
            // Any DefaultLazyHolder is returned unchanged; every other result is cast to Success,
            // so a different LazyHolder type throws ClassCastException.
            if (cachedTokenResult is DefaultLazyHolder) return cachedTokenResult

            val cachedToken = (cachedTokenResult as Success).result
            val repository = dependencies.jobDependencies.authRepository as AuthRepositoryImpl
            // Throws ClassCastException if the cached result is not a String.
            val refreshResult = repository.refreshToken(cachedToken as String)

            val authInfoResult = refreshResult.toPayloadMapper()

            if (authInfoResult is DefaultLazyHolder) {
                return authInfoResult
            }

            val authInfo = (authInfoResult as Success).result
            // Always loaded as AuthMethod.TOKEN.
            return dependencies.authSessionLoader.loadSession(
                authInfo = authInfo as AuthInfo,
                tokenType = AuthMethod.TOKEN
            )
        }
    }
}
