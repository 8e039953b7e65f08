/*
 * Runs the mark-announcements-as-seen use case as background WorkManager work on the injected IO
 * dispatcher. A successful use case result becomes Result.success(). Any failure, including one
 * thrown inside mapCatching, falls through getOrDefault to Result.retry(), so WorkManager
 * schedules the work again under its backoff policy.
 */
package com.branelor.rooms.streams.ui.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import streams.MarkAnnouncementsAsSeenUseCase

@HiltWorker
class MarkAnnouncementsAsSeenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: MarkAnnouncementsAsSeenUseCase,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(
            dispatcher
        ) {
            useCase()
                .mapCatching {
                    Result.success()
                }
                .getOrDefault(
                    Result.retry()
                )
        }
    }
}
