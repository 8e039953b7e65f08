// Stands in for LaunchDarkly's client (com.launchdarkly.sdk.android.LDClient, launchdarkly-android-client-sdk,
// not served) under its R8 name w_2: flags/remote/LaunchDarklyFlagsRepository holds one; app.flags.RemoteFlags asks it
// for boolean flags (boolVariation). It serves the district's flags from flags.properties beside it; a flag that a test
// sets in [testData] (as the SDK's TestData source sets flags for tests) has that value instead, and an unknown flag the
// caller's default.
package com.launchdarkly.sdk.android

import java.util.Properties

class w_2 {
    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean =
        (testData[flagKey] ?: served.getProperty(flagKey)?.toBoolean()) as? Boolean ?: defaultValue

    companion object {
        @JvmField val testData: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

        private val served = Properties().apply { w_2::class.java.getResourceAsStream("flags.properties")?.use { load(it) } }
    }
}
