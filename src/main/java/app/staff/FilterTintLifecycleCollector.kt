/*
 * Restyles the toolbar's filter menu item each time the selected-school flow emits, while the
 * fragment is at least STARTED. A null value fades the circular background and tints the icon with
 * the primary colour, and any other value shows it fully with the on-primary colour.
 */
package app.staff

import android.support.v4.media.session.c_2
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

/** While the fragment is started, styles the filter menu item's background and tint depending on whether a filter is selected. */
internal class FilterTintLifecycleCollector(private val fragment: StaffFragment) {

    suspend operator fun invoke() {
        // Collection is cancelled below STARTED and restarted on return, so this call suspends
        // until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.selectedSchoolFlow.collectLatest { isApplied ->
                fragment.binding.toolbar.getChildAt(0)?.findViewById<View>(R.id.menu_filter)?.run {
                    setBackgroundResource(R.drawable.circle_menu_item_primary)
                    // 255 is fully opaque, while 25 of 255 leaves the circle about ten percent
                    // visible.
                    background.alpha = if (isApplied != null) 255 else 25
                }
                fragment.binding.toolbar.menu?.findItem(R.id.menu_filter)?.icon?.setTint(
                    c_2.P(
                        fragment.requireContext(),
                        if (isApplied != null) R.attr.colorOnPrimary else R.attr.colorPrimary
                    )
                )
            }
        }
    }
}
