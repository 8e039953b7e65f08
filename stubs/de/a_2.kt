// Stand-in for Datadog's FeatureSdkCore interface (dd-sdk-android-core, not served by the registry),
// under its minified name.
package de

import java.util.concurrent.ExecutorService

interface a_2 {
    val name: String

    /** The SDK instance's internal logger. */
    fun r(): le.e_2

    /** The registered feature with this name, or null. */
    fun m(featureName: String): Any?

    /** Registers a feature. */
    fun n(feature: Any)

    /** The time provider (wall clock, in ms). */
    fun s(): () -> Long

    /** A single-thread executor for the named operations. */
    fun t(executorName: String): ExecutorService
}
