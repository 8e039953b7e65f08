/*
 * Applies time zone settings for a user under the given mutex. It first takes one value from
 * services.C.observeAuthState(); if that gives null, the remote call is skipped, otherwise the
 * zone's nameId goes to updateUser and local settings follow only on success.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.model2.TimeZoneInfo
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserDataAttributes
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserDataSync(
    private val mutex: Mutex,
    private val services: p_2,
    private val userData: TimeZoneInfo,
    private val userId: String,
) {
    suspend operator fun invoke(v: Any?): BaseViewModel {
        mutex.withLock {
            // Without a value from the repository, only the local settings are updated
            if (services.C.observeAuthState().firstOrNull() == null) {
                services.C.updateSettings(userData)
                return DataResultSuccess(Unit)
            }

            // A remote failure is returned unchanged and skips updateSettings, so neither side
            // changes.
            when (val result = services.B.updateUser(
                userId = userId,
                attributes = UpdateUserDataAttributes.TimeZone(userData.nameId)
            )) {
                is DataResultFailure<*> -> return result
                is DataResultSuccess<*> -> {}
            }
            services.C.updateSettings(userData)
            return DataResultSuccess(Unit)
        }
    }
}
