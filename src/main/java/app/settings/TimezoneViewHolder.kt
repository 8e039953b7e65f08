/*
 * Holds one time zone row's binding together with the adapter and view model used to bind it.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import app.listbinding.TimezoneListItemBinding

class TimezoneViewHolder(
    val adapter: TimezoneAdapter,
    val binding: TimezoneListItemBinding,
    val viewModel: TimezoneListViewModel,
) : RecyclerView.ViewHolder(binding.root)
