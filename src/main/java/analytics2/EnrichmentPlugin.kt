/*
 * Enrichment plugin that stamps each event with the application name, version and client id, and
 * adds user type, language preference and client id to the user properties.
 */
package analytics2

import amplitude.AnalyticsClient
import kotlin.Pair as BundleEntry
import plugins.Plugin
import plugins.PluginType
import utils.MapUtils
import writequeue.WriteQueueEvent

class EnrichmentPlugin(
    val clientId: String,
    val appVersion: String,
    val languagePreference: String,
    val roomsRole: String
) : Plugin {

    override val type: PluginType
        get() = PluginType.Enrichment

    override fun setup(amplitude: AnalyticsClient) {
        teardown(amplitude)
    }

    override fun enrich(event: WriteQueueEvent): WriteQueueEvent {
        // A null or empty map is replaced with a fresh mutable one so that putAll has a writable
        // target.
        if (event.eventProperties.isNullOrEmpty()) {
            event.eventProperties = mutableMapOf()
        }
        event.eventProperties?.putAll(
            MapUtils.mapOfEntries(
                BundleEntry("application_name", "SchoolApp"),
                BundleEntry("application_version", appVersion),
                BundleEntry("client_id", clientId)
            )
        )

        // Skipped when userProperties is null; an empty roomsRole or languagePreference, as
        // AnalyticsTracker passes them, becomes a null value.
        event.userProperties?.putAll(
            MapUtils.mapOfEntries(
                BundleEntry("user_type", roomsRole.takeIf { it.length > 0 }),
                BundleEntry("language_preference", languagePreference.takeIf { it.length > 0 }),
                BundleEntry("client_id", clientId)
            )
        )

        return event
    }

    override fun teardown(amplitude: AnalyticsClient) {}
}
