package app.chat.data

import androidx.room.withTransaction
import com.branelor.chat.provider.repository.remote.models.MarkMessageAsReadRequestDTO

class MarkMessageAsReadAction(
    private val repository: ChatRepository,
    private val messageId: String,
) {
    /**
     * The server call runs first, then the local write. Both failures are swallowed, so callers
     * never see an exception.
     */
    suspend operator fun invoke() {
        try {
            repository.api.markMessageAsRead(MarkMessageAsReadRequestDTO(messageId))
        } catch (e: Exception) {
            // The local read state is only updated after the server accepted the request
            return
        }

        try {
            // The local read time is taken from the device clock, not from the server.
            val now = System.currentTimeMillis()
            repository.threadDao.withTransaction {
                repository.threadDao.updateLastMessageReadAt(now, messageId)
            }
        } catch (e: Exception) {
            // Failures of the local update are ignored
        }
    }
}
