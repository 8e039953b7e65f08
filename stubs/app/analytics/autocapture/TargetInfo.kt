// Stand-in for Amplitude's autocapture view target (ViewTarget of com.amplitude:analytics-android, not served
// by the registry): what an element-interaction event says about the view the user touched.
package app.analytics.autocapture

import android.view.View

data class TargetInfo(
    val view: View?,
    val viewClass: String?,
    val viewId: String?,
    val tag: String?,
    val targetText: String?,
    val libraryName: String,
    val position: String?,
)
