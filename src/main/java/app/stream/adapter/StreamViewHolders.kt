package app.stream.adapter

import adapters.BaseViewHolder
import app.common.databinding.AnnouncementStreamBinding
import app.stream.databinding.AssignmentStreamBinding

/** An announcement card of the streams list. */
class AnnouncementViewHolder(val adapter: StreamAdapter, val binding: AnnouncementStreamBinding) : BaseViewHolder(binding.root)

/** An assignment card of the streams list. */
class AssignmentViewHolder(val adapter: StreamAdapter, val binding: AssignmentStreamBinding) : BaseViewHolder(binding.root)
