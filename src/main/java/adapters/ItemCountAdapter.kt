package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the adapters that hold their rows themselves (a list or a mode, not a ListAdapter): a RecyclerView
 * adapter of the app's [BaseViewHolder]s, the subclasses saying how many rows there are.
 */
abstract class ItemCountAdapter : RecyclerView.Adapter<BaseViewHolder>()
