/*
 * Holds one day cell; its binding's root must be an AppCompatTextView, or construction throws.
 */
package app.pagination2

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AttachmentBinding

internal class DayViewHolder(
    val adapter: DayAdapter,
    val binding: AttachmentBinding
) : RecyclerView.ViewHolder(binding.root as AppCompatTextView)
