/*
 * Shows rewards in a list, drawing each one's icon, name and point value, and greys out the
 * rewards the student cannot redeem. The caller supplies the differ configuration, which
 * DIFF_CALLBACK can build. Icons load asynchronously from each reward's image URI.
 */
package app.behavior

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.branelor.chippewahillsmi.databinding.RedeemableRewardListItemBinding
import app.behavior.models.RewardDto
import com.bumptech.glide.Glide
import com.branelor.chippewahillsmi.R

/**
 * Diffing uses whatever callback the given config was built with.
 */
internal class RewardListAdapter(config: AsyncDifferConfig<RewardDto>) :
        ListAdapter<RewardDto, RewardViewHolder>(config) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardDto>() {
            // Equal ids mean the same row; if the two items are not equal by ==, that row is
            // rebound in place.
            override fun areItemsTheSame(oldItem: RewardDto, newItem: RewardDto) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RewardDto, newItem: RewardDto) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        return RewardViewHolder(RedeemableRewardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.binding.run {
            // Redeemable rewards tint the icon with the primary colour and others with grey40; the
            // name and value below follow the same split.
            ivRewardIcon.setColorFilter(
                ContextCompat.getColor(
                    ivRewardIcon.context, if (currentItem.redeemable) {
                        R.color.colorPrimary
                    }
                    else {
                        R.color.grey40
                    }
                )
            )

            // Glide replaces any earlier request on this view, so a recycled row does not show a
            // late icon from its previous reward.
            ivRewardIcon.run {
                Glide.with(context)
                    .load(currentItem.imageUri)
                    .centerCrop()
                    .into(this)
            }

            tvRewardName.run {
                text = currentItem.title
                setTextColor(
                    ContextCompat.getColor(
                        context, if (currentItem.redeemable) {
                            R.color.darkBlack
                        }
                        else {
                            R.color.grey40
                        }
                    )
                )
            }

            tvRewardValue.run {
                // The point value picks the plural form and fills the format, so 1 gives the
                // singular text and 5 the plural.
                text = resources.getQuantityString(
                    R.plurals.reward_value_format,
                    currentItem.pointValue,
                    currentItem.pointValue
                )

                setTextColor(
                    ContextCompat.getColor(
                        context, if (currentItem.redeemable) {
                            R.color.grey50
                        }
                        else {
                            R.color.grey40
                        }
                    )
                )
            }
        }
    }
}
