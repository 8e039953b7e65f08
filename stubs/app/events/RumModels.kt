// Stands in for the RUM event model classes of the monitoring SDK (Datadog, not served): the parts of a
// resource, action, long task and scroll event that app.core.AppUtils reads from JSON. Plain holders.
package app.events

import com.google.gson.JsonObject

/** A resource event's HTTP method, with its JSON spelling. */
enum class Method(val jsonValue: String) {
    POST("POST"), GET("GET"), HEAD("HEAD"), PUT("PUT"), DELETE("DELETE"), PATCH("PATCH")
}

/** The third party that served a resource. */
data class Provider(val domain: String?, val name: String?, val type: String?)

object ProviderParser {
    fun fromJson(jsonObject: JsonObject): Provider = Provider(
        jsonObject.get("domain")?.asString,
        jsonObject.get("name")?.asString,
        jsonObject.get("type")?.asString
    )
}

data class Resource(val method: Method, val statusCode: Long, val url: String, val provider: Provider?)

/** A count of resources (or errors, actions...) of a view. */
data class ResourceSummary(val count: Long)

data class Action(val id: List<String>)

/** A long task: its duration and start, in nanoseconds. */
data class Worker(val duration: Long, val start: Long)

data class Scroll(val maxDepth: Number, val maxDepthScrollTop: Number, val maxScrollHeight: Number, val maxScrollHeightTime: Number)
