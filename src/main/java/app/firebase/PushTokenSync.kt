/*
 * Sends a device token for a user remotely and, only if that succeeds, runs
 * services.C.handlePushTokenUpdate, with both steps inside the given mutex.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PushTokenSync(
    private val mutex: Mutex,
    private val services: p_2,
    private val userId: String,
    private val token: String
) {
    suspend operator fun invoke(v: Any?): BaseViewModel {
        mutex.withLock {
            when (val result = services.B.updateDeviceToken(userId, token)) {
                is DataResultFailure<*> -> return result
                is DataResultSuccess<*> -> {}
            }
            // Clears the stored Firebase token
            services.C.handlePushTokenUpdate()
        }
        // Reached only on the remote success path; the success value is built after the lock has
        // been released.
        return DataResultSuccess(Unit)
    }
}
