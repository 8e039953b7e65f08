// Stands in for the monitoring SDK's (Datadog, not served) upload request. A plain holder.
package app.transport

class UploadRequest(
    val id: String,
    val description: String,
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String?,
)
