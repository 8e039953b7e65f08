/*
 * Row holder that keeps the inflated binding for the adapter and the view model for
 * ScoreClickListener.
 */
package app.athletics2

import adapters.BaseViewHolder
import com.branelor.chippewahillsmi.databinding.AthleticsListItemBinding

internal class ScoreViewHolder(
    val binding: AthleticsListItemBinding,
    val viewModel: AthleticsViewModel
) : BaseViewHolder(binding.root)
