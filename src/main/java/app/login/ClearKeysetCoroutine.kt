/*
 * Casts the ScopeHolder's keyset to p_2 and calls H() on it; any other type throws.
 */
package app.login

import com.google.crypto.tink.internal.p_2
import session.ScopeHolder

class ClearKeysetCoroutine(private val logoutAndClearDataUseCase: ScopeHolder) {
    suspend fun run() {
        val keysetPrefs = logoutAndClearDataUseCase.keyset as p_2
        keysetPrefs.H()
    }
}
