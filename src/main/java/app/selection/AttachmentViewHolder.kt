package app.selection

import adapters.BaseViewHolder
import app.binding.AttachmentListItemBinding

class AttachmentViewHolder(
    val adapter: AttachmentAdapter,
    val binding: AttachmentListItemBinding,
) : BaseViewHolder(binding.root)
