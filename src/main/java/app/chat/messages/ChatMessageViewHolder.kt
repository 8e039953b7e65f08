/*
 * Holds a sent-message row's binding and its adapter, which click handlers reach through the
 * holder.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import listitems.SentMessageListItemBinding

class ChatMessageViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: SentMessageListItemBinding
) : RecyclerView.ViewHolder(binding.root)
