/*
 * Resets the cached session, then revokes the stored one, while holding the mutex.
 */
package app.auth

import kotlinx.coroutines.sync.Mutex

suspend fun Mutex.logout(repository: AuthRepository) {
    lock()
    try {
        repository.cache.resetSession()
        repository.keyValue.revokeSession()
    } finally {
        unlock()
    }
}
