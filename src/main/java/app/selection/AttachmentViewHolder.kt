/*
 * A view holder for one attachment row; it keeps its AttachmentAdapter so row listeners can reach
 * it.
 */
package app.selection

import adapters.BaseViewHolder
import com.branelor.chippewahillsmi.databinding.AttachmentListItemBinding

class AttachmentViewHolder(
    val adapter: AttachmentAdapter,
    val binding: AttachmentListItemBinding,
) : BaseViewHolder(binding.root)
