/*
 * Keeps the fragment's tab layout in step with a snapping RecyclerView by asking the snap helper
 * for the snapped view on each scroll and selecting the tab at its adapter position.
 */
package app.media.home

import androidx.recyclerview.widget.SnapHelper as K_2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.home.ui.HomeFragment
import com.google.android.material.tabs.TabLayout

class SnapScrollListener(
    val snapHelper: K_2,
    val fragment: HomeFragment,
) : RecyclerView.OnScrollListener() {
    var lastPosition = -1 // Keep track of the last position
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        var centerView: View? = null
        if (layoutManager != null) {
            centerView = snapHelper.findSnapView(layoutManager)
        }

        // With no layout manager or no snap view the position is -1, for which getTabAt returns
        // null and no tab changes.
        val snapPosition = if (centerView == null) -1 else layoutManager!!.getPosition(centerView)
        // Selecting only on change avoids reselecting the same tab on every scroll callback.
        if (lastPosition != snapPosition) {
            (fragment.binding?.tabLayout as TabLayout?)?.getTabAt(snapPosition)?.select()
            lastPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
