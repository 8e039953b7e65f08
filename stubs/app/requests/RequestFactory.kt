// Stand in for the monitoring SDK's (Datadog, not served) upload request factory: builds the request that
// would carry a batch. Nothing is uploaded; Requests.none is the request of a feature that sends nothing.
package app.requests

import app.device.CoroutineContextHolder
import app.transport.UploadRequest
import app.upload.UploadContext

interface RequestFactory {
    fun createRequest(
        context: CoroutineContextHolder,
        batch: List<*>,
        batchMetadata: ByteArray?,
        executionContext: UploadContext?,
    ): UploadRequest
}

object Requests {
    @JvmField
    val none = UploadRequest("", "", "", emptyMap(), ByteArray(0), null)
}
