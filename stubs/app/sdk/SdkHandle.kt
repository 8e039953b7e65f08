// Stands in for the monitoring SDK's (Datadog, not served) feature SDK core handed to features.
package app.sdk

interface SdkHandle {
    val name: String
        get() = "default"
}
