package app.selection

import adapters.BaseViewHolder
import app.cards.AttachmentBinding

class AttachmentCardViewHolder(
    val owner: MultipleSelectionAdapter,
    val binding: AttachmentBinding,
) : BaseViewHolder(binding.root)
