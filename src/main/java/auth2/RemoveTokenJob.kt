package auth2

import app.auth.AuthRepository
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model2.AuthInfo
import app.model2.AuthMethod
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the user for [tokenKey] and registers its tokens.
 */
class RemoveTokenJob(
    private val mutex: Mutex,
    private val repository: AuthSessionLoader,
    private val tokenKey: AuthInfo,
    private val tokenType: AuthMethod,
) {
    /**
     * Processes [tokenKey] while holding [mutex].
     *
     * ### Steps
     * 1. Resolves the user for the ID token of [tokenKey]; fails when there is none.
     * 2. Saves the refresh token in the auth repository.
     * 3. Passes the user to [AuthSessionLoader.repository].
     * 4. Removes the ID token from the token interceptor.
     *
     * @return [Success] with [Unit], or a failure when no user was found.
     */
    suspend operator fun invoke(): LazyHolder {
        mutex.withLock {
            val user = repository.authStateListener(tokenKey.idToken, tokenType)
            // Returns before any write, so nothing is saved when no user is found.
            if (user == null) return DefaultLazyHolder()

            // The refresh token is saved before the user is passed on.
            val auth = repository.repository
            (auth.C as AuthRepository).saveRefreshToken(tokenKey.refreshToken)
            auth.N(user)

            // Runs last; if an earlier step throws, the interceptor keeps its previous token.
            repository.authTokenInterceptor.setToken(tokenKey.idToken)
            return Success(Unit)
        }
    }
}
