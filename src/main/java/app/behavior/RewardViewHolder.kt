package app.behavior

import androidx.recyclerview.widget.RecyclerView
import app.binding.RedeemableRewardListItemBinding

internal class RewardViewHolder(val binding: RedeemableRewardListItemBinding): RecyclerView.ViewHolder(binding.root)
