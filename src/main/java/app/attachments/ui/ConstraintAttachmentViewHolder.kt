/*
 * RecyclerView holder over a ListItemBinding; construction casts binding.root to ConstraintLayout,
 * so any other root type throws.
 */
package app.attachments.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding

public class ConstraintAttachmentViewHolder(
    public  val adapter: AttachmentsAdapter,
    public val binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
