package ui

import android.os.SystemClock
import android.view.View

/** Runs [onSafeClick] for a click, ignoring the clicks that follow within [interval] ms (a double tap sends once). */
class SafeClickListener(
    private val onSafeClick: (View) -> Any?,
    private val interval: Long = 1000L,
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        onSafeClick(view)
    }
}
