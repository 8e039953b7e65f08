/*
 * Keeps the reward item binding that RewardListAdapter fills in for each row.
 */
package app.behavior

import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.databinding.RedeemableRewardListItemBinding

internal class RewardViewHolder(val binding: RedeemableRewardListItemBinding): RecyclerView.ViewHolder(binding.root)
