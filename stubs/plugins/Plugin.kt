// Stand-in for Amplitude's plugin interface and plugin types (com.amplitude.core.platform.Plugin of
// analytics-core, not served by the registry), under the names the sources use; enrich is its execute step.
package plugins

import amplitude.AnalyticsClient
import writequeue.WriteQueueEvent

enum class PluginType { Before, Enrichment, Destination, Utility, Observe }

interface Plugin {
    val type: PluginType

    fun setup(amplitude: AnalyticsClient) {}

    fun enrich(event: WriteQueueEvent): WriteQueueEvent? = event

    fun teardown(amplitude: AnalyticsClient) {}
}
