/*
 * Stores a participant's last-read timestamp from a LastMessageReadAtDTO as a ReadReceiptEntity,
 * written inside a Room transaction.
 */
package app.chat.data

import androidx.room.withTransaction
import app.chat.entity.ReadReceiptEntity
import app.utils.StringUtils
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO

class UpdateLastMessageReadAtHandler(
    private val repository: ChatRepository,
    private val dto: LastMessageReadAtDTO
) {
    suspend operator fun invoke() {
        repository.threadDao.database.withTransaction {
            // Only the thread, participant and timestamp come from the DTO; messageId is set
            // empty.
            repository.threadDao.updateLastMessageReadAt(
                ReadReceiptEntity(
                    readAtTimestamp = dto.lastMessageReadAt,
                    threadId = dto.chatThreadId,
                    messageId = "",
                    userId = dto.participantId
                )
            )
        }
    }
}
