/*
 * Binds a received-message row and, on creation, sets its card's tap to an ActionClickListener
 * with action code 9.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import databinding.ReceivedMessageListItemBinding
import app.attachments.ActionClickListener

class MessageViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: ReceivedMessageListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.card.setOnClickListener(ActionClickListener(9, adapter, this))
    }
}
