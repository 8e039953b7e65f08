/*
 * Binds each month page to a RecyclerView of its days. Every bind creates a new DayAdapter that
 * shares the view model and receives that month's day list, so a recycled page never keeps the
 * adapter of the month it showed before.
 */
package app.pagination2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttachmentBinding
import com.branelor.chippewahillsmi.R

internal class MonthAdapter(private val viewModel: CalendarViewModel) :
    ListAdapter<CalendarMonth, RecyclerView.ViewHolder>(MONTH_DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as MonthViewHolder) {

            val item = getItem(position)

            // each month gets its own day adapter
            with(DayAdapter(viewModel)) {
                (binding.content as RecyclerView).apply {
                    adapter = this@with
                }

                this.submitList(item.days)
            }
        }
    }

    //Create a new layout holder for this iterable item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        // The layout root must be a RecyclerView, otherwise the cast below throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_month_item, parent, false)
            ?: throw NullPointerException("rootView")
        val days = view as RecyclerView
        return MonthViewHolder(
            adapter = this,
            binding = AttachmentBinding(days, days, 9)
        )
    }

    companion object {

        private val MONTH_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CalendarMonth>() {
            override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
                // Months are matched by their yyyy-MM key.
                return oldItem.yearMonth == newItem.yearMonth
            }

            override fun areContentsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth): Boolean {
                // Data class equality also compares the days list element by element, so any
                // changed cell marks the month as changed.
                return oldItem == newItem
            }
        }
    }
}
