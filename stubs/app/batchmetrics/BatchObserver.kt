// Stand in for the monitoring SDK's (Datadog, not served) batch file observer: told when a batch file is
// created or removed, with its metadata. Nothing is stored anywhere.
package app.batchmetrics

import app.batchremoval.BatchRemovalReason
import java.io.File

class BatchInfo(@JvmField val lastTimeWasUsedInMs: Long = 0L, @JvmField val eventsCount: Long = 0L)

interface BatchObserver {
    fun onBatchCreated(batchFile: File, batchMetadata: BatchInfo) {}

    fun onBatchRemoved(batchFile: File, removalReason: BatchRemovalReason) {}
}
