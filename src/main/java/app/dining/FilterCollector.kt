package app.dining

import android.view.View
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding
import com.branelor.media.dining.ui.DiningFragment
import school.School

/**
 * The school the dining screen shows (SchoolCollector): its menus are loaded for it, and the toolbar's filter icon
 * is shown at full strength (it is dimmed while no school is chosen, as DiningFilterCollector does).
 */
class FilterCollector(
    private val binding: DiningFragmentBinding,
    private val fragment: DiningFragment,
) {
    suspend operator fun invoke(school: School?) {
        fragment.diningViewModel.setSchoolId(school?.id?.toString())
        binding.toolbar.getChildAt(0)?.findViewById<View>(R.id.menu_filter)?.apply {
            setBackgroundResource(R.drawable.circle_menu_item_primary)
            background.alpha = if (school != null) 255 else 25
        }
    }
}
