/*
 * Runs the send step of a message-thread worker: it loads the message named by the message_id
 * input, reports its status, sends and stores it, then waits up to 10000 ms for the thread flow to
 * show it. On success it returns the flow's result; any exception, including the timeout, stores
 * the message with status 2 and returns failure.
 */
package app.chat.thread

import androidx.work.ListenableWorker
import com.branelor.chat.ui.worker.MessageThreadWorker
import kotlinx.coroutines.withTimeout

class WorkerSyncCoroutine(
    private val worker: MessageThreadWorker
) {
    suspend fun doWork(): Any {
        val messageId = worker.getInputData().getString("message_id") ?: ""
        val message = worker.messageThreadRepository.fetchThreadInfo(messageId)

        return try {
            worker.messageThreadRepository.onMessageStatusChanged(message)
            worker.messageThreadRepository.sendMessage(message)
            worker.messageThreadRepository.insertMessage(message)

            val threadResult = withTimeout(10000L) {
                ThreadFlowProducer(worker, message).awaitThread()
            }

            threadResult as ListenableWorker.Result
        } catch (e: Exception) {
            // Any failure, including the timeout, stores the message with delivery status 2
            val errorMessage = message.copy(status = 2)
            worker.messageThreadRepository.onMessageStatusChanged(errorMessage)
            worker.messageThreadRepository.insertMessage(errorMessage)
            ListenableWorker.Result.failure()
        }
    }
}
