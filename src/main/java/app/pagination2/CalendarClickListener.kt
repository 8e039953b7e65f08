/*
 * Handles calendar clicks: type 0 clears the selected date, then scrolls back to the stored
 * selected position; any other type calls the view model's onCancelSelection.
 */
package app.pagination2

import android.view.View
import com.branelor.calendar.ui.CalendarView

internal class CalendarClickListener(val view: CalendarView, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> view.viewModel.apply {
                mutableSelectedDate.postValue("")

                selectDate("")

                mutableSelectedPosition.value?.let { mutableScrollTarget.value = it }
            }
            else -> view.viewModel.onCancelSelection()
        }
    }
}
