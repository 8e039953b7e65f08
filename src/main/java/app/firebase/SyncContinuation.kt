/*
 * Calls dependencies.D with count while holding the mutex, waiting for it, and returns its result.
 */
package app.firebase

import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun syncContinuation(
    scope: Mutex,
    dependencies: p_2,
    count: Int,
): Any? = scope.withLock{
    dependencies.D(count)
}
