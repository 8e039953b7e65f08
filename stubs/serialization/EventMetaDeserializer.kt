// Stands in for Datadog's RUM event-metadata deserializer (dd-sdk-android-rum, not served by the registry):
// an event's stored bytes in, its rum.EventMeta (or null when unreadable) out.
package serialization

fun interface EventMetaDeserializer {
    fun deserialize(data: ByteArray): Any?
}
