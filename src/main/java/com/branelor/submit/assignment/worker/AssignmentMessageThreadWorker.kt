package com.branelor.submit.assignment.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.data.ChatRepository
import app.chat.thread.MessageDeliveryFlow
import app.coroutines.MappedFlowCollector
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * Delivers the message an assignment's screen wrote to its teacher (ViewAssignmentFragment enqueues it with the
 * message's id as "message_id"), as MessageThreadWorker does for a thread's message: the message is stored as
 * sending, and the worker succeeds once the thread's updates show it delivered; past 10 s, or on any failure,
 * it is stored as failed (status 2) and the work fails, which the screen reports.
 */
@HiltWorker
class AssignmentMessageThreadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val messageThreadRepository: ChatRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val messageId = inputData.getString("message_id") ?: ""
        val message = messageThreadRepository.fetchThreadInfo(messageId)
        return try {
            messageThreadRepository.onMessageStatusChanged(message)
            messageThreadRepository.sendMessage(message)
            messageThreadRepository.insertMessage(message)
            withTimeout(10000L) {
                MessageDeliveryFlow(MappedFlowCollector(messageThreadRepository.threadFlowView, 1), message, 0).first()
            }
            Result.success()
        } catch (e: Exception) {
            val failed = message.copy(status = 2)
            messageThreadRepository.onMessageStatusChanged(failed)
            messageThreadRepository.insertMessage(failed)
            Result.failure()
        }
    }
}
