package app.valsalin.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding

// The combined_feed_fragment views held by the shared binding class (as ValsaLinFragment fills it),
// under the layout's names that the feed's helpers use.

val ListItemBinding.rvCombineFeedList: RecyclerView get() = thumbnailView as RecyclerView
val ListItemBinding.tvLiveFeedNoPosts: View get() = flaggedIconView

// live_feed_fragment's list, in the same place of the binding (LiveFeedFragment fills it)
val ListItemBinding.rvLiveFeedList: RecyclerView get() = thumbnailView as RecyclerView
