/*
 * Returns the given user at once; otherwise loads auth info and then fetches it, each step under
 * the store's mutex, with an empty holder when the load yields nothing.
 */
package auth2

import app.auth.GetCurrentLocaleUseCase
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.model2.AuthUser
import app.mutex.CoroutineLauncher
import app.usecase.auth.RetrofitBuilder
import app.serialization.getOrNull

internal class AuthInfoLoadLambda(
    private val store: GetCurrentLocaleUseCase,
) {
    suspend operator fun invoke(user: AuthUser?): LazyHolder {
        if (user != null) return Success(user)

        // Runs the block directly when this coroutine already holds the mutex, otherwise locks it first.
        val result = CoroutineLauncher.mutexLaunch(mutex = store.mutex) { (store.retrofitBuilder as RetrofitBuilder).loadAuthInfo() }
        // A null load result stops here, so fetchAuthInfo runs only after a load that produced a
        // value.
        if (result.getOrNull() == null) return DefaultLazyHolder()

        return CoroutineLauncher.mutexLaunch(mutex = store.mutex) { store.fetchAuthInfo() }
    }
}
