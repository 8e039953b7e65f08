// Stands in for LaunchDarkly's client (com.launchdarkly.sdk.android.LDClient, launchdarkly-android-client-sdk,
// not served) under its R8 name w_2: flags/remote/LaunchDarklyFlagsRepository holds one; app.flags.RemoteFlags asks it
// for boolean flags (boolVariation). No flags are fetched: a flag has the value [testData] gives it (as the SDK's
// TestData source sets flags for tests), else the caller's default.
package com.launchdarkly.sdk.android

class w_2 {
    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean = testData[flagKey] as? Boolean ?: defaultValue

    companion object {
        @JvmField val testData: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()
    }
}
