/*
 * Clears the DocumentRepository held by the ScopeHolder; the cast throws if it holds another type.
 */
package app.login

import app.coroutine2.DocumentRepository
import session.ScopeHolder

class ClearPreferencesCoroutine(private val logoutAndClearDataUseCase: ScopeHolder) {
    suspend fun run() {
        val documentRepository = logoutAndClearDataUseCase.documentRepository as DocumentRepository
        documentRepository.clear()
    }
}
