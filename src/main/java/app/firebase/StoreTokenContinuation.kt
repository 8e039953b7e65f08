/*
 * Registers a device under the mutex, waiting if it is held, and saves the token only once
 * registration succeeds; failures are returned as they are.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import model.PushProvider as DeviceRequest
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun storeTokenContinuation(
    scope: Mutex,
    dependencies: p_2,
    name: String,
    token: String,
    options: Int,
    request: DeviceRequest,
): BaseViewModel = scope.withLock {
    when (val it = dependencies.B.registerDevice(name, token, options, request)) {
        is DataResultFailure<*> -> it
        is DataResultSuccess<*> -> {
            // Stored under the fixed key firebase_token; a failed registration never reaches this
            // line, so any earlier value stays in place.
            dependencies.C.keyValue.storage.put("firebase_token", token)
            DataResultSuccess(Unit)
        }
    }
}
