/*
 * Binds one month's day cells to text views, reading selection, today and the days with events
 * from the shared view model at bind time, and forwards each click to selectDate. Because this
 * state is read during binding rather than carried in the items, a change to those values shows
 * only when the cells are bound again.
 */
package app.pagination2

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttachmentBinding
import utils.isTrue
import com.branelor.chippewahillsmi.R

internal class DayAdapter(private val viewModel: CalendarViewModel) :
    ListAdapter<CalendarDay, RecyclerView.ViewHolder>(DAY_DIFF_CALLBACK) {

    private var lastPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as DayViewHolder) {

            val item = getItem(position)

            // isTrue turns a null list or a missing day into false, so only days listed in
            // selectedDays get the filled circle.
            val bgResource = when (viewModel.selectedDays.value?.contains(item.yearMonthDay).isTrue) {
                true -> R.drawable.circle_small_primary_color
                else -> R.drawable.circle_small_transparent
            }

            (binding.content as AppCompatTextView).apply {

                // contentDescription = yyyy-MM-dd
                contentDescription = item.yearMonthDay

                text = item.text

                // Padding cells have an empty key, so they are disabled.
                isEnabled = item.yearMonthDay.isNotEmpty()

                // The empty check keeps an empty selection from matching padding cells, whose key
                // is also empty.
                val selected = viewModel.selectedDate.value.orEmpty().isNotEmpty() &&
                        viewModel.selectedDate.value.equals(item.yearMonthDay, ignoreCase = false)

                // The order of cases makes the selected drawable win over the today drawable when
                // both apply to a cell.
                val foreground = when {
                    selected -> ContextCompat.getDrawable(context,
                        R.drawable.calendar_day_item_fg_selected)

                    viewModel.today.value.equals(item.yearMonthDay, ignoreCase = false) ->
                        ContextCompat.getDrawable(context,
                            R.drawable.calendar_day_item_fg_today)

                    else -> ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent))

                }

                setForeground(foreground)

                val underline = ContextCompat.getDrawable(context, bgResource)

                //underline the day when event is activated
                setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    null,
                    underline)
            }

            with(binding.content as AppCompatTextView) {
                // Set on every bind, so a recycled view always reports the item it currently
                // shows.
                setOnClickListener {
                    viewModel.selectDate(item.yearMonthDay)
                }
            }
        }
    }

    //Create a new layout holder for this iterable item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // The layout root must be an AppCompatTextView, otherwise the cast below throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_day_item, parent, false)
            ?: throw NullPointerException("rootView")
        val day = view as AppCompatTextView
        return DayViewHolder(
            adapter = this,
            binding = AttachmentBinding(day, day, 8)
        )
    }

    companion object {

        private val DAY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CalendarDay>() {
            // Cells are matched by day key; every padding cell shares the empty key, so all of
            // them count as the same item.
            override fun areItemsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
                return oldItem.yearMonthDay == newItem.yearMonthDay
            }

            override fun areContentsTheSame(oldItem: CalendarDay, newItem: CalendarDay): Boolean {
                // Data class equality compares both the key and the displayed text.
                return oldItem == newItem
            }
        }
    }
}
