package app.analytics

data class Event(
    val eventType: String,
    val eventProperties: LinkedHashMap<String, Any?>?,
    val userProperties: LinkedHashMap<String, Any?>?,
    val groups: LinkedHashMap<String, Any?>?,
    val groupProperties: LinkedHashMap<String, Any?>?
)
