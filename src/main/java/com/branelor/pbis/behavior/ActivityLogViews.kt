package com.branelor.pbis.behavior

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.StudentNotesFragmentBinding
import com.branelor.core.ui.customviews.WaitListProgress

// The behavior_activity_log_fragment views held by the shared binding class (as BehaviorActivityLogFragment
// fills it: swipe refresh, data container, list, swipe refresh, empty text, progress), under the layout's names.

val StudentNotesFragmentBinding.swipeRefresh: SwipeRefreshLayout get() = listHolder as SwipeRefreshLayout
val StudentNotesFragmentBinding.recycler: RecyclerView get() = iconView as RecyclerView
val StudentNotesFragmentBinding.tvEmptyNotes: View get() = emptyStateText
val StudentNotesFragmentBinding.progress: WaitListProgress get() = progressView as WaitListProgress
