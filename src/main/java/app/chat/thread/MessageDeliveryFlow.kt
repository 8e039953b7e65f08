package app.chat.thread

import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reader's own messages the thread's socket hands back (ChatRepository.threadFlow) that are the
 * delivery of [target]: what a sending worker waits for before it reports success ([kind] 0, the one use).
 */
class MessageDeliveryFlow(private val source: Flow<Any?>, private val target: Message, private val kind: Int) : Flow<Message> {
    override suspend fun collect(collector: FlowCollector<Message>) {
        source.collect { value ->
            val message = value as Message
            if (message.deliveryId == target.deliveryId) collector.emit(message)
        }
    }
}
