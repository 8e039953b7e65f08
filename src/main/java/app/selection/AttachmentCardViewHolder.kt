/*
 * A view holder for an attachment card, pairing its binding with the owning
 * MultipleSelectionAdapter.
 */
package app.selection

import adapters.BaseViewHolder
import app.binding.AttachmentBinding

class AttachmentCardViewHolder(
    val owner: MultipleSelectionAdapter,
    val binding: AttachmentBinding,
) : BaseViewHolder(binding.root)
