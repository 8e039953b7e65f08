/*
 * Fetches the settings list only when the mutex is free, hands it to
 * dependencies.C.updateLinkedAccounts, and returns the result, or null if another call held the
 * lock.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex

internal suspend fun listContinuation(
    scope: Mutex,
    dependencies: p_2,
): BaseViewModel? {
    // Another request already holds the lock: skip this one.
    if (!scope.tryLock()) return null
    return try {
        when(val it = dependencies.B.fetchSettingsList()){
            is DataResultFailure<*> -> it
            is DataResultSuccess<*> -> {
                dependencies.C.updateLinkedAccounts(it.data as List<app.model2.TimeZoneInfo>)
                DataResultSuccess(it.data)
            }
        }
    } finally {
        // Releases the lock on each way out of the try, including a thrown fetch or a failed cast.
        scope.unlock()
    }
}
