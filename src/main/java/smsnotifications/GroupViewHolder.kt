package smsnotifications

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** A notification group's row of the groups list (FeedRenderer case 28 ticks its box for the groups chosen). */
class GroupViewHolder(val binding: GroupRowViews) : RecyclerView.ViewHolder(binding.root)

/** The row's views: the box that tells whether the group is chosen. */
class GroupRowViews(val root: View, val cbGroup: CheckBox)
