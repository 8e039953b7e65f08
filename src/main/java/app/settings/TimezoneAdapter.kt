/*
 * Shows time zones as a checkable list, where a row is checked when the view model's selected time
 * zones contain its item. Rows are inflated from timezone_list_item into TimezoneViewHolder.
 * Binding sets the text, the initial checked state and a click that saves the item. Each row then
 * keeps a LiveData observer in its view tag, so later selection changes recheck it.
 */
package app.settings

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.listbinding.TimezoneListItemBinding
import app.organization.events.ItemDiffCallback
import app.settings.TimezoneItem
import app.util.orFalse
import com.branelor.chippewahillsmi.R

class TimezoneAdapter(
    val viewModel: TimezoneListViewModel,
    val viewLifecycleOwner: LifecycleOwner,
) : ListAdapter<TimezoneItem, RecyclerView.ViewHolder>(diffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<TimezoneItem>) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val timezoneItem = getItem(index)

        // Holders of any other type are left unbound.
        if (holder is TimezoneViewHolder) {
            with(holder.binding.checkedItem) {
                text = timezoneItem.displayName
                // A null selection leaves the row unchecked through orFalse.
                isChecked = holder.viewModel.selectedTimeZoneView.value?.contains(timezoneItem).orFalse()
                setOnClickListener { holder.viewModel.saveSelectedTimeZone(timezoneItem) }
            }

            // One observer per row: the one left by the item the row showed before goes
            (holder.binding.checkedItem.tag as? Observer<ArrayList<TimezoneItem>>)?.let { holder.viewModel.selectedTimeZoneView.removeObserver(it) }
            // The observer is tied to the adapter's lifecycle owner, so LiveData drops it when
            // that owner is destroyed. Storing it in the tag lets the next bind find and remove
            // it.
            holder.binding.checkedItem.tag = Observer<ArrayList<TimezoneItem>> {
                holder.binding.checkedItem.isChecked = it.contains(timezoneItem)
            }.also { holder.viewModel.selectedTimeZoneView.observe(holder.adapter.viewLifecycleOwner, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timezone_list_item, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be an AppCompatCheckedTextView, or this cast throws.
        val itemView = view as AppCompatCheckedTextView

        return TimezoneViewHolder(
            this,
            TimezoneListItemBinding(itemView, itemView, 2),
            viewModel = viewModel
        )
    }


    companion object {
        val diffCallback = ItemDiffCallback(9)
    }
}
