// Stand-in for Amplitude's autocapture view-target locator interface (ViewTargetLocator of
// com.amplitude:analytics-android, not served by the registry): finds the view a touch at a screen position hit.
package app.analytics.autocapture

import android.view.View

interface TargetLocator {
    /** The target [view] is when the touch at [targetPosition] (x, y on screen) hit it, else null. */
    fun locate(view: View, targetPosition: Pair<Float, Float>): TargetInfo?
}
