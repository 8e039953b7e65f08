// Stands in for a class R8 merged from several libraries' small classes (switching on a kind) under this name; here
// the part app.memory.MemoryConfig (a copy of Glide's MemorySizeCalculator.Builder) builds: kind 5, Glide's
// package-private DisplayMetricsScreenDimensions, the screen's size in pixels from its display metrics.
package work

import android.util.DisplayMetrics

class WorkScheduler(@JvmField val kind: Int, private val displayMetrics: DisplayMetrics) {
    /** The screen's width in pixels (ScreenDimensions.getWidthPixels). */
    fun getWidthPixels(): Int = displayMetrics.widthPixels

    /** The screen's height in pixels (ScreenDimensions.getHeightPixels). */
    fun getHeightPixels(): Int = displayMetrics.heightPixels
}
