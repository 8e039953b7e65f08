package app.analytics

import analytics2.AnalyticsTracker

/**
 * The screens' analytics: named events with their properties, handed to [AnalyticsTracker] (which
 * sends them through the analytics client). An event object is sent under its class name in
 * snake_case, its properties taken from its public getters.
 */
class Analytics(val tracker: AnalyticsTracker) {
    constructor(tracker: AnalyticsTracker, kind: Int) : this(tracker) // the release build's variant int (its screens' analytics merged into one class)

    fun trackEvent(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        tracker.track(eventName, properties)
    }

    fun track(eventName: String, properties: Map<String, Any?> = emptyMap()) = trackEvent(eventName, properties)

    /** Sends [event] as `class_name` with its getters' values as properties. */
    fun track(event: Any) = trackEvent(nameOf(event), propertiesOf(event))

    fun log(event: Any) = track(event)

    /** Sends [eventName] with [data]'s getters' values as properties (a notification preference change...). */
    fun trackEvent(data: Any, eventName: String) = trackEvent(eventName, propertiesOf(data))

    fun logEvent(data: Any, eventName: String) = trackEvent(data, eventName)

    fun logSectionViewed(section: Any) = trackEvent("section_viewed", mapOf("section" to section.toString()))

    fun trackSettingsSectionViewed() = trackEvent("settings_section_viewed")

    fun trackLanguageChange(languageCode: String) = trackEvent("language_changed", mapOf("language" to languageCode))

    fun viewChatThread(threadId: Any?) = trackEvent("chat_thread_viewed", mapOf("thread_id" to threadId))

    /** A thread opened: [event]'s properties are sent; [monitoring] is the monitoring SDK's view (which sends nothing). */
    fun viewChatThread(@Suppress("UNUSED_PARAMETER") monitoring: Any, event: Any) =
        trackEvent("chat_thread_viewed", propertiesOf(event))

    /** A message sent in a thread: [event]'s properties are sent; [monitoring] is the monitoring SDK's action (which sends nothing). */
    fun messageSent(@Suppress("UNUSED_PARAMETER") monitoring: Any, event: Any) =
        trackEvent("message_sent", propertiesOf(event))

    fun trackFormsResponseSubmitted(formId: Any?) = trackEvent("forms_response_submitted", mapOf("form_id" to formId))

    private fun nameOf(event: Any): String =
        event.javaClass.simpleName.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

    private fun propertiesOf(event: Any): Map<String, Any?> =
        event.javaClass.methods
            .filter { it.parameterCount == 0 && it.name.startsWith("get") && it.name != "getClass" }
            .associate { method ->
                method.name.removePrefix("get").replaceFirstChar { it.lowercase() } to
                    runCatching { method.invoke(event) }.getOrNull()
            }
}
