/*
 * A view holder for a checkbox-pair section row, tied to its owning MultipleSelectionAdapter.
 */
package app.selection

import adapters.BaseViewHolder
import app.binding.views.CheckBoxPairBinding

class AttachmentSectionViewHolder(
    val owner: MultipleSelectionAdapter,
    val binding: CheckBoxPairBinding,
) : BaseViewHolder(binding.root)
