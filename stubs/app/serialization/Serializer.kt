// Stands in for the monitoring SDK's (Datadog, not served) serializer of its network info to JSON.
package app.serialization

interface Serializer<T> {
    fun serializeConnectivity(model: T): String
}
