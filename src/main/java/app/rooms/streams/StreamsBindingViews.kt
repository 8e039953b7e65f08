package app.rooms.streams

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.views.ListScreenBinding
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.core.ui.customviews.WaitProgress
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

// The streams_fragment views held by the shared binding class (as StreamsFragment.onCreateView fills
// it), under the layout's names that the streams helpers use.

val ListScreenBinding.badgePill: Chip get() = secondaryButton as Chip
val ListScreenBinding.ivGoogleAttribution: ImageView get() = iconView as ImageView
val ListScreenBinding.llEmptyClass: LinearLayout get() = listContainer as LinearLayout
val ListScreenBinding.noClassesMenu: ImageView get() = tertiaryButton as ImageView
val ListScreenBinding.notificationPermission: PermissionEmbedded get() = footerView as PermissionEmbedded
val ListScreenBinding.progressIndicatorContainer: WaitProgress get() = avatarView as WaitProgress
val ListScreenBinding.rvStreamsList: RecyclerView get() = progressView as RecyclerView
val ListScreenBinding.srlPaginationFragment: SwipeRefreshLayout get() = statusView as SwipeRefreshLayout
val ListScreenBinding.tabLayoutStream: TabLayout get() = badgeView as TabLayout
val ListScreenBinding.toolbar: SectionMaterialToolbar get() = root as SectionMaterialToolbar
val ListScreenBinding.tvEmptyClass: TextView get() = titleView as TextView
val ListScreenBinding.txtEmptyResults: MaterialTextView get() = bottomView as MaterialTextView
val ListScreenBinding.wlpProgressList: WaitListProgress get() = descriptionView as WaitListProgress
