/*
 * Submits the held contact request through services.B while holding the given mutex, and returns
 * that call's result unchanged with no local follow-up.
 */
package app.firebase

import app.core.base.DataResult as BaseViewModel
import app.model2.VerifyContactUserinfoDTO
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FetchContinuation(
    private val mutex: Mutex,
    private val services: p_2,
    private val request: VerifyContactUserinfoDTO
) {
    suspend operator fun invoke(v: Any?): BaseViewModel = mutex.withLock {
        services.B.submitContactUserInfo(request)
    }
}
