/*
 * Sends a locale to the remote user record and then applies it locally through services.C, with
 * both steps inside the given mutex. The local step runs only after a remote success.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import com.branelor.auth.provider.data.remote.retrofit.models.UpdateUserDataAttributes
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

internal class LocaleSync(
    private val mutex: Mutex,
    private val services: p_2,
    private val userId: String,
    private val locale: Locale
) {
    suspend operator fun invoke(v: Any?): BaseViewModel {
        mutex.withLock {
            // The locale is sent as a language tag, so Locale("en", "US") goes out as "en-US"; a
            // failure is returned as-is and leaves the local locale untouched.
            when (val result = services.B.updateUser(
                userId = userId,
                attributes = UpdateUserDataAttributes.Locale(locale.toLanguageTag())
            )) {
                is DataResultFailure<*> -> return result
                is DataResultSuccess<*> -> {}
            }
            services.C.updateLocale(locale)
            return DataResultSuccess(Unit)
        }
    }
}
