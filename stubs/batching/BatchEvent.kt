// Stands in for Datadog's RawBatchEvent (dd-sdk-android-core, not served by the registry): one stored event
// of a batch, its serialized data and metadata.
package batching

class BatchEvent(@JvmField val data: ByteArray, @JvmField val metadata: ByteArray = ByteArray(0))
