package app.appbar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.media.events.ui.EventsFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * A screen's app bar offset listener (kind 1: the events screen): pull to refresh works only while the app bar
 * (and the calendar in it) is fully expanded, so that pulling down scrolls the bar open first.
 */
class OffsetChangedListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val swipeRefresh = (target as EventsFragment).binding?.requiredFieldLabel as SwipeRefreshLayout? ?: return
        swipeRefresh.isEnabled = verticalOffset == 0
    }
}
