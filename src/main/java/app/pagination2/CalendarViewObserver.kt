/*
 * Applies an observed value to the calendar view by type: 0 submits a month list to the adapter, 1
 * moves the footer pager to a page without animation, and any other type sets the title text and
 * its content description.
 */
package app.pagination2

import com.branelor.calendar.ui.CalendarView

internal class CalendarViewObserver(val view: CalendarView, val type: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        when(type) {
            0 -> view.adapter.submitList(response as List<CalendarMonth>?)
            1 -> {
                (view.binding.footerView as androidx.viewpager2.widget.ViewPager2).setCurrentItem((response as Int?)!!, false)
            }
            else -> {
                view.binding.titleView.apply {
                    this.text = response as String?
                    contentDescription = response as String?
                }
            }
        }
    }
}
