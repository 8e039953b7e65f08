/*
 * Binds dining menu rows from a paging source and highlights the row whose id matches the view
 * model's selectedMenu. Each bound row gets a DispatchLambda of kind 0 as its click handler. That
 * handler stores the tapped menu as selected and rebinds every row, so the highlight moves.
 */
package app.dining

import androidx.paging.PagingDataAdapter as ListAdapterBase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branelor.chippewahillsmi.databinding.DiningListItemBinding
import app.dining.model.DiningMenuUI
import app.organization.events.ItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.branelor.chippewahillsmi.R

class DiningMenuAdapter(val viewModel: DiningViewModel) :
    ListAdapterBase<DiningMenuUI, DiningMenuViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * ItemDiffCallback is built untyped and cast to the menu type; the cast is unchecked, so
         * its comparisons have to work on DiningMenuUI values.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(2) as DiffUtil.ItemCallback<DiningMenuUI>
    }

    override fun onBindViewHolder(holder: DiningMenuViewHolder, position: Int) {
        val item = getItem(position)
        // For a position that is not loaded yet, the paging adapter's getItem returns null, and
        // such a row keeps whatever it showed before.
        if (item != null) {
            // Selection is read once per bind, so a row shows a changed selection only after it is
            // bound again.
            val selected = viewModel.selectedMenu.value
            val menuClick = DispatchLambda(0, this)
            val binding = holder.binding
            binding.root.setOnClickListener { menuClick(item) }
            binding.viewDiningListItemVerticalLine.visibility =
                if (selected != null && selected.id == item.id)
                    View.VISIBLE
                else
                    View.GONE

            binding.tvDiningListItemMonth.apply {
                text = item.month
                visibility =
                    if (selected?.id != item.id) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            binding.tvDiningListItemDayOfWeek.text = item.dayOfWeek
            binding.tvDiningListItemDayOfMonth.apply {
                text = item.dayOfMonth
                setTextAppearance(
                    if (selected != null && selected.id == item.id) {
                        R.style.TextAppearance_Branelor_H4
                    } else {
                        R.style.TextAppearance_Branelor_Body1
                    },
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DiningMenuViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DiningListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiningMenuViewHolder(binding)
    }
}
