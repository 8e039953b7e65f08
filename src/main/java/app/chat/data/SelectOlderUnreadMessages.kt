/*
 * Emits, exactly once, the participants whose read receipt is older than the message's creation
 * time, leaving out the author. It looks up the record by deliveryId and maps each remaining
 * reader through the participant table. A missing record or empty receipts emit an empty list.
 */
package app.chat.data

import app.chat.dto.Participant as ParticipantModel
import app.chat.mapper.MessageMapper
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

internal class SelectOlderUnreadMessages(
    private val repository: ChatRepository,
    private val message: Message
) {
    suspend operator fun invoke(flow: FlowCollector<List<ParticipantModel>>) {
        with(repository) {
            val readReceipts = threadDao.getMessageById(message.deliveryId)

            val receipt = if (
                    readReceipts != null &&
                    readReceipts.readReceipts.isNotEmpty()
                ) {
                val createdByUserId = readReceipts.participant?.userId ?: ""

                readReceipts.readReceipts
                    .filter {
                        // Strictly less: with creation at 1000 ms, a read at 999 is kept. A read
                        // at exactly 1000 falls in neither this list nor the newer one.
                        it.userId != createdByUserId && it.readAtTimestamp < toMillis(toDate(readReceipts.message?.createdAt))
                    }
                    .map {
                        MessageMapper.toParticipantModel(threadDao.getParticipant(it.userId))
                    }
            } else {
                listOf()
            }

            flow.emit(receipt)
        }
    }
}
