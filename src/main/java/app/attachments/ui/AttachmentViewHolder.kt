/*
 * Holds a content card binding and its owning AttachmentsAdapter, rooting the row view at
 * binding.layout.
 */
package app.attachments.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentCardBinding

class AttachmentViewHolder(val adapter: AttachmentsAdapter, public val binding: ContentCardBinding) : RecyclerView.ViewHolder(binding.layout)
