/*
 * Under the mutex, copies the current auth user with the new locale; a null user stays null and no
 * user is created.
 */
package app.session

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

suspend fun localeSetter(mutex: Mutex, holder: SessionRepository, locale: Locale) {
    mutex.withLock {
        return@withLock holder.authInfoState.update { authUser ->
            if (authUser != null) authUser.copy(locale = locale) else null
        }
    }
}
