/*
 * Shows paged EventUI items as expandable rows, with an EventViewHolder for every row.
 * onBindViewHolder copies an event's dates, time, title, venue and description into the row and
 * hides the parts that do not apply. It also attaches EventClickListener instances with types 0, 1
 * and 2 to the share, calendar and map buttons. The expanded flag lives on the EventUI item
 * itself, so a row tap flips it and binds that position again.
 */
package app.events3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.hasContent
import app.event.EventUI
import app.organization.events.ItemDiffCallback
import com.branelor.chippewahillsmi.R

class EventsAdapter(
    private val viewModel: EventsViewModel,
    private val recyclerView: RecyclerView
) : PagingDataAdapter<EventUI, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = ItemDiffCallback(8) as DiffUtil.ItemCallback<EventUI>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns EventViewHolder.
        val holder = holder as EventViewHolder
        // getItem returns null for a placeholder that is not loaded yet, and the holder is then
        // left as it was.
        val event = getItem(position) ?: return
        with(holder.binding) {

            // The calendar button needs both full date-times. The end date and its arrow appear
            // only for events whose start and end dates differ.
            bAddToCalendar.visibility =
                if (event.startDateTime != null && event.endDateTime != null) View.VISIBLE else View.GONE
            ivEventsListItemArrowRight.visibility =
                if (event.startDate != event.endDate) View.VISIBLE else View.GONE

            tvEventsListItemDateStart.let {
                // Each text is set through contentDescription first and then copied into text, so
                // screen readers announce the same string that is shown.
                it.contentDescription = event.startDate
                it.text = it.contentDescription
            }

            tvEventsListItemDateEnd.let {
                it.contentDescription = event.endDate
                it.text = it.contentDescription
                it.visibility = if (event.startDate != event.endDate) View.VISIBLE else View.GONE
            }

            tvEventsListItemTime.let {
                it.contentDescription = if (event.allDay) it.context.getString(R.string.all_day) else event.timeInterval
                it.text = it.contentDescription
            }

            ivArrow.rotation = if (event.expanded) 180F else 0F

            tvTitle.let {
                it.contentDescription = event.title
                it.text = it.contentDescription
            }

            tvAddress.let {
                it.contentDescription = event.venue
                it.text = it.contentDescription
                it.visibility = if (event.venue.hasContent()) View.VISIBLE else View.GONE
            }

            tvDescription.let {
                it.contentDescription = event.description
                it.text = it.contentDescription
                it.setExpandableText(event.description)
                it.visibility = if (event.description.hasContent()) View.VISIBLE else View.GONE
            }

            groupButtons.visibility = if (event.expanded) View.VISIBLE else View.GONE

            btnShare.setOnClickListener(EventClickListener(viewModel, event, 0))

            bAddToCalendar.setOnClickListener(EventClickListener(viewModel, event, 1))

            bOpenInMap.apply {
                setOnClickListener(EventClickListener(viewModel, event, 2))
                // The map button shows when there is a venue or both coordinates. For example,
                // with no venue, a latitude and an empty longitude, the button is hidden.
                visibility =
                    if (event.venue.hasContent() || (event.latitude.hasContent() && event.longitude.hasContent())) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

        }

        // A tap on the row shows or hides its details and buttons
        holder.itemView.setOnClickListener {
            event.expanded = !event.expanded
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.events_list_item,
            parent,
            false
        )
        return EventViewHolder(itemView)
    }
}
