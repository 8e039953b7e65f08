/*
 * Wraps a flow collector and forwards only values whose deliveryId equals the target message's,
 * dropping all others; each value is cast to Message before the comparison.
 */
package app.chat.thread

import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

class MessageDeliveryFilter(
    private val collector: FlowCollector<Any?>,
    private val targetMessage: Message,
    private val matchType: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val incoming = value as Message
        if (incoming.deliveryId == targetMessage.deliveryId) {
            collector.emit(incoming)
        }
    }
}
