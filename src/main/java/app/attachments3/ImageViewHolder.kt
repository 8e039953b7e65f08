/*
 * Holds the image row binding and owning adapter. Construction throws if the root is not a
 * ConstraintLayout.
 */
package app.attachments3

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding

class ImageViewHolder(
    val adapter: ImageAttachmentAdapter,
    val binding: ContainerBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
