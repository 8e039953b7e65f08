package app.stream.adapter

import adapters.BaseViewHolder
import android.widget.TextView
import app.common.databinding.AnnouncementStreamBinding
import app.stream.databinding.AssignmentStreamBinding
import com.branelor.core.ui.customviews.ExpandableTextView

/** An announcement card of the streams list. */
class AnnouncementViewHolder(val adapter: StreamAdapter, val binding: AnnouncementStreamBinding) : BaseViewHolder(binding.root)

/** An assignment card of the streams list. */
class AssignmentViewHolder(val adapter: StreamAdapter, val binding: AssignmentStreamBinding) : BaseViewHolder(binding.root)

// The cards' views under the names the shared card click listener (ActionClickListener 23, 24) uses.
val AnnouncementStreamBinding.text: ExpandableTextView get() = tvStatus
val AnnouncementStreamBinding.seeMore: TextView get() = tvSeeMore
val AssignmentStreamBinding.headline: ExpandableTextView get() = tvTitle
val AssignmentStreamBinding.contentBody: ExpandableTextView get() = tvInstructions
val AssignmentStreamBinding.seeMore: TextView get() = tvSeeMore
