/*
 * Renders the view model's selected menu into three label and text pairs, one each for breakfast,
 * lunch and dinner. Each meal's label and text are shown or hidden together by the same
 * StringUtils.hasContent check on that meal's value, so the pairs never disagree.
 */
package app.dining

import android.view.View
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding
import kotlinx.coroutines.flow.collectLatest
import app.utils.StringUtils

open class DiningMenuCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    internal open suspend fun collect() {
        fragment.diningViewModel.selectedMenuFlow.collectLatest { menu ->
            binding.tvDiningFragmentBreakfastLabel.visibility =
                if (StringUtils.hasContent(menu?.breakfast)) View.VISIBLE else View.GONE
            binding.tvDiningFragmentBreakfast.apply {
                visibility = if (StringUtils.hasContent(menu?.breakfast)) View.VISIBLE else View.GONE
                // The text is assigned even when the views are hidden, so a hidden view still
                // holds the latest value, or null when menu is null.
                text = menu?.breakfast
            }
            binding.tvDiningFragmentLunchLabel.visibility =
                if (StringUtils.hasContent(menu?.lunch)) View.VISIBLE else View.GONE
            binding.tvDiningFragmentLunch.apply {
                visibility = if (StringUtils.hasContent(menu?.lunch)) View.VISIBLE else View.GONE
                text = menu?.lunch
            }
            binding.tvDiningFragmentDinnerLabel.visibility =
                if (StringUtils.hasContent(menu?.dinner)) View.VISIBLE else View.GONE
            binding.tvDiningFragmentDinner.apply {
                visibility = if (StringUtils.hasContent(menu?.dinner)) View.VISIBLE else View.GONE
                text = menu?.dinner
            }
        }
    }
}
