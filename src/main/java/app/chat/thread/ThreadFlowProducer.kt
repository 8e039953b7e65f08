/*
 * Suspends until the thread flow from the worker's repository, passed through mapping and the
 * MessageDeliveryFlow stage for the target message, yields a value, then returns a successful
 * worker result.
 */
package app.chat.thread

import app.coroutines.MappedFlowCollector
import app.school.SuspendFlowAdapter
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.ui.worker.MessageThreadWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ThreadFlowProducer(
    private val worker: MessageThreadWorker,
    private val targetMessage: Message
) {
    suspend fun awaitThread(): Any {
        val flow = worker.messageThreadRepository.threadFlowView
        val mapped = MappedFlowCollector(flow, 1)
        val filtered = MessageDeliveryFlow(mapped, targetMessage, 0)
        // Every value that gets through becomes Result.success(), so first() returns on the first
        // one.
        val adapted = filtered.map { androidx.work.ListenableWorker.Result.success() }
        return adapted.first()
    }
}
