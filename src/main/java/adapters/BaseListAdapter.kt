package adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters. The app's diff callbacks compare items of any type
 * (one callback class switches on a kind), so any callback that accepts T will do.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<in T>,
) : ListAdapter<T, VH>(
    @Suppress("UNCHECKED_CAST")
    (diffCallback as DiffUtil.ItemCallback<T>)
)
