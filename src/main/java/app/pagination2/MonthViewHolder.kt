/*
 * Holds one month page; its binding's root must be a RecyclerView, or construction throws.
 */
package app.pagination2

import androidx.recyclerview.widget.RecyclerView
import app.binding.AttachmentBinding

internal class MonthViewHolder(
    val adapter: MonthAdapter,
    val binding: AttachmentBinding
) : RecyclerView.ViewHolder(binding.root as RecyclerView)
