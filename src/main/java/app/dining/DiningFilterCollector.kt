/*
 * Pushes each value of the view model's school id flow back through setSchoolId, then sets the
 * toolbar filter icon's background alpha according to whether that value is null.
 */
package app.dining

import android.view.View
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding
import kotlinx.coroutines.flow.collectLatest

open class DiningFilterCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    internal open suspend fun collect() {
        fragment.diningViewModel.schoolIdFlow.collectLatest { sectionUI ->
            fragment.diningViewModel.setSchoolId(sectionUI)
            // Looked up again on every emission under the toolbar's first child; if no view has
            // that id, the null-safe apply below skips styling.
            val menuItem =
                (binding.toolbar as SectionMaterialToolbar).getChildAt(0).findViewById<View>(R.id.menu_filter)
            // The filter icon is dimmed while no school is selected
            val menuItemBackgroundAlpha = if (sectionUI != null) 255 else 25
            menuItem?.apply {
                setBackgroundResource(R.drawable.circle_menu_item_primary)
                background.alpha = menuItemBackgroundAlpha
            }
        }
    }
}
