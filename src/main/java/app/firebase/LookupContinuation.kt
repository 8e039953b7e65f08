/*
 * Under the mutex, waiting for it if held, fetches the user for key and calls
 * dependencies.C.clearAuthInfo only on success.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun lookupContinuation(
    scope: Mutex,
    dependencies: p_2,
    key: String,
): BaseViewModel = scope.withLock {
    when(val it = dependencies.B.fetchUser(key)){
        is DataResultFailure<*> -> it
        is DataResultSuccess<*> -> {
            dependencies.C.clearAuthInfo()
            // The fetched user is dropped, so callers only learn that the fetch succeeded.
            DataResultSuccess(Unit)
        }
    }
}
