// Stand-in for androidx.hilt.work.WorkerAssistedFactory (hilt-work, not served by the registry): creates a
// worker of one class from the context and the parameters WorkManager hands over.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}
