/*
 * Fetches notification settings for count only when the mutex is free, passes the data to
 * dependencies.C.updateProfile, and returns the result, or null when skipped.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex

internal suspend fun countContinuation(
    scope: Mutex,
    dependencies: p_2,
    count: Int,
): BaseViewModel? {
    // Another request already holds the lock: skip this one.
    if (!scope.tryLock()) return null
    return try {
        when(val it = dependencies.B.fetchNotificationSettings(count)){
            is DataResultFailure<*> -> it
            is DataResultSuccess<*> -> {
                // A payload that is not Subscriptions throws here, and the finally block still
                // unlocks.
                dependencies.C.updateProfile(it.data as app.model2.Subscriptions)
                DataResultSuccess(it.data)
            }
        }
    } finally {
        scope.unlock()
    }
}
