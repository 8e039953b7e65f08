// Stand in for the monitoring SDK's (Datadog, not served) batch storage: a batch's id and data, and the
// listener told when one is removed or asked for the next. Nothing is uploaded anywhere.
package app.upload

import app.removal.RemovalReason

data class BatchId(val id: String)

class BatchData(val id: BatchId, val data: List<ByteArray>, val metadata: ByteArray? = null)

interface UploadListener {
    fun onBatchRemoved(batchId: BatchId, removalReason: RemovalReason, removeData: Boolean) {}

    fun peekBatch(): BatchData? = null
}

/** The attempt count and last response of an upload, as the request factory sees them. */
class UploadContext(@JvmField val attempt: Int = 0, @JvmField val previousResponseCode: Int? = null)
