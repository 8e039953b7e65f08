/*
 * Applies results to the events screen's view model and toolbar, and the constructor's argument
 * order selects the mode. Type 0 takes a Filter or null, reloads paging when the filter id
 * changes, and dims the filter menu item when no filter is set. Type 1 takes a Pair of two
 * Booleans: the first shows or hides the CalendarView and highlights the calendar menu item, and
 * the second requests an animated transition.
 */
package app.events3

import android.transition.TransitionManager
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.branelor.calendar.ui.CalendarView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.events.ui.EventsFragment
import app.binding.FormQuestionSingleSelectItemBinding
import app.pagination.ListPagingSource
import school.Filter

class EventsFragmentCallback private constructor(
    private val type: Int,
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: EventsFragment,
) : (Any?) -> Unit {

    /**
     * Passing the binding first gives type 1, the calendar handler. Passing the fragment first
     * gives type 0, the filter handler.
     */
    constructor(
        binding: FormQuestionSingleSelectItemBinding,
        fragment: EventsFragment,
    ) : this(1, binding, fragment)

    constructor(
        fragment: EventsFragment,
        binding: FormQuestionSingleSelectItemBinding,
    ) : this(0, binding, fragment)

    override fun invoke(result: Any?) {

        when (type) {
            0 -> {
                val filter = result as Filter?
                with(fragment.viewModel) {
                    // Comparing ids avoids reloading the list when the same filter is chosen
                    // again. invalidate runs only if dataSource is a ListPagingSource.
                    if (filter?.id != eventsDataSourceFactory.filterId) {
                        eventsDataSourceFactory.filterId = filter?.id
                        (eventsDataSourceFactory.dataSource as? ListPagingSource)?.invalidate()
                    }
                }
                val filterView = (binding.descriptionView as SectionMaterialToolbar).getChildAt(0).findViewById<View>(R.id.events_filter)
                if (filterView != null) {
                    filterView.setBackgroundResource(R.drawable.circle_menu_item_primary)
                    filterView.background.alpha = if (filter != null) 255 else 25
                }
            }
            else -> {
                val data = result as Pair<*, *>
                if (data.second as Boolean) {
                    TransitionManager.beginDelayedTransition(binding.sectionIndicator as CoordinatorLayout)
                }
                val switchValue = data.first as Boolean
                val menuView = (fragment.binding?.descriptionView as SectionMaterialToolbar?)
                    ?.getChildAt(0)
                    ?.findViewById<View>(R.id.menu_calendar)
                menuView?.setBackgroundResource(R.drawable.circle_menu_item_primary)
                menuView?.background?.alpha = if (switchValue) 255 else 25
                (fragment.binding?.questionsCounter as CalendarView?)?.visibility = if (!switchValue) View.GONE else View.VISIBLE
            }
        }

    }
}
