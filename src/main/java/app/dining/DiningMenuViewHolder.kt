package app.dining

import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.databinding.DiningListItemBinding

/** A row of the dining screen's menu list (one day); DiningMenuAdapter binds it. */
class DiningMenuViewHolder(val binding: DiningListItemBinding) : RecyclerView.ViewHolder(binding.root)
