/*
 * Reads the access token while holding the mutex, suspending until any holder unlocks.
 */
package app.auth

import kotlinx.coroutines.sync.Mutex

suspend fun Mutex.sessionCheck(repository: AuthRepository): String? {
    lock()
    return try {
        repository.getAccessToken()
    } finally {
        unlock()
    }
}
