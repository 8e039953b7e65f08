// Stands in for the monitoring SDK's (Datadog, not served) SDK core handed to features when it starts.
package app.core

interface SdkCore {
    val name: String
        get() = "default"
}
