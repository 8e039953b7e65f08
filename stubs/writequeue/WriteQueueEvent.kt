// Stand-ins for Amplitude's event classes (com.amplitude.core.events of analytics-core, not served by the
// registry), under the names the sources use: WriteQueueEvent = BaseEvent, IdentifyEvent, Identify (the
// user property operations of an identify call).
package writequeue

open class WriteQueueEvent {
    open var eventType: String = ""
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
    var userId: String? = null
    var deviceId: String? = null
    var timestamp: Long? = null
    var sessionId: Long? = null
    var insertId: String? = null

    override fun toString(): String =
        "WriteQueueEvent(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties)"
}

class IdentifyEvent : WriteQueueEvent() {
    override var eventType: String = "\$identify"
}

/** Identify: the user property operations ($set, $clearAll...) and the properties they name. */
class Identify {
    val operations: MutableMap<String, Any?> = LinkedHashMap()
    val usedKeys: MutableSet<String> = LinkedHashSet()
}
