package app.auth

import kotlinx.coroutines.sync.Mutex

suspend fun Mutex.refreshToken(repository: AuthRepository): String? {
    // Another caller already holds the lock: skip this refresh.
    if (!tryLock()) return null
    return try {
        // Copies the stored refresh token into the cache; nothing new is fetched.
        val newToken = repository.keyValue.getString("refresh_token")
        repository.cache.setAuthToken(newToken)
        newToken
    } finally {
        unlock()
    }
}
