/*
 * Saves notification preferences remotely, then passes the same request to
 * services.C.updateServiceConfig only when that call succeeds, all while holding the given mutex.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model2.UpdateNotificationsPreferenceDTO
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserSyncContinuation(
    private val mutex: Mutex,
    private val services: p_2,
    private val request: UpdateNotificationsPreferenceDTO
) {
    suspend operator fun invoke(v: Any?): BaseViewModel {
        mutex.withLock {
            // A failure result is handed back as-is and the local config is left unchanged.
            when (val result = services.B.updateNotificationPreferences(request)) {
                is DataResultFailure<*> -> return result
                is DataResultSuccess<*> -> {}
            }
            services.C.updateServiceConfig(request)
            return DataResultSuccess(Unit)
        }
    }
}
