/*
 * Persists the token under "refresh_token", then caches it, all while holding the mutex.
 */
package app.auth

import kotlinx.coroutines.sync.Mutex

suspend fun Mutex.saveToken(repository: AuthRepository, token: String) {
    lock()
    try {
        repository.keyValue.putString("refresh_token", token)
        repository.cache.setAuthToken(token)
    } finally {
        unlock()
    }
}
