// Stand-in for androidx.hilt.work.HiltWorkerFactory (hilt-work, not served by the registry) under its
// minified name (e2.a_2): a WorkerFactory over the map of worker class name -> provider of the worker's
// WorkerAssistedFactory. A worker class not in the map is left to WorkManager's default factory (null).
package e2

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class a_2(private val workerFactories: Map<*, *>) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val provider = workerFactories[workerClassName] as? Provider<*> ?: return null
        val factory = provider.get() as? WorkerAssistedFactory<*> ?: return null
        return factory.create(appContext, workerParameters)
    }
}
