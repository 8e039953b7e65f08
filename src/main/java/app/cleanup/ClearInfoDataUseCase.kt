package app.cleanup

import app.coroutine2.DocumentRepository

/**
 * Empties what the app stored on the device for the signed-in user (its databases, [DocumentRepository]): the
 * settings screen's last step of logging out, after the user repository's logout and the classes' refresh.
 */
class ClearInfoDataUseCase(private val repository: DocumentRepository) {
    suspend fun clear() {
        repository.clear()
    }
}
