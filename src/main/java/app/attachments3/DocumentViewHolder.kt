/*
 * Row holder that keeps its binding and owning adapter. Construction throws if the binding root is
 * not a ConstraintLayout.
 */
package app.attachments3

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StudentNotesFragmentBinding

class DocumentViewHolder(
    val adapter: DocumentAttachmentAdapter,
    val binding: StudentNotesFragmentBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
