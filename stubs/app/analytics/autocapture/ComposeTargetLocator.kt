// Stand-in for Amplitude's Compose view-target locator (ComposeViewTargetLocator of
// com.amplitude:analytics-android, not served by the registry). TargetLocatorsFactory adds it only when
// Amplitude's own Compose locator class is on the class path, which it never is here; it locates nothing.
package app.analytics.autocapture

import android.view.View

class ComposeTargetLocator(@Suppress("unused") private val logger: Logger) : TargetLocator {
    override fun locate(view: View, targetPosition: Pair<Float, Float>): TargetInfo? = null
}
