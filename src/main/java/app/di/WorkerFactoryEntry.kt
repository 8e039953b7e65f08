package app.di

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * The worker factory the graph binds for one worker class (the assisted factory Hilt generates): creates
 * the worker through its (Context, WorkerParameters) constructor.
 */
class WorkerFactoryEntry(val workerClassName: String) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker =
        Class.forName(workerClassName)
            .asSubclass(ListenableWorker::class.java)
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, parameters)
}
