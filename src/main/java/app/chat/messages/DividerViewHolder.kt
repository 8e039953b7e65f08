/*
 * Wraps a FlaggedHiddenItemBinding layout as a RecyclerView row with no binding logic of its own.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import databinding.FlaggedHiddenItemBinding

class DividerViewHolder(val binding: FlaggedHiddenItemBinding) : RecyclerView.ViewHolder(binding.root)
