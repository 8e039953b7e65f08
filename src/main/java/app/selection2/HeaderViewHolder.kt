/*
 * Wraps a header binding whose root must be a MaterialTextView, or construction throws
 * ClassCastException.
 */
package app.selection2

import adapters.BaseViewHolder
import app.binding.AttachmentBinding
import com.google.android.material.textview.MaterialTextView

class HeaderViewHolder(val binding: AttachmentBinding) : BaseViewHolder(binding.root as MaterialTextView)
