/*
 * Runs a background job as a Hilt-injected CoroutineWorker by handing itself to
 * WorkerSyncCoroutine and returning that object's doWork result.
 */
package com.branelor.chat.ui.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.data.ChatRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope

@HiltWorker
class MessageThreadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    val messageThreadRepository: ChatRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return coroutineScope {
            // coroutineScope returns only after every child coroutine launched in it has finished.
            // The delegate's result is cast to Result, so any other type throws
            // ClassCastException.
            app.chat.thread.WorkerSyncCoroutine(this@MessageThreadWorker).doWork() as Result
        }
    }
}
