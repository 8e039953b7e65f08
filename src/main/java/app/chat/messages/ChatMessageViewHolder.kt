package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScreenBinding

class ChatMessageViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: ScreenBinding
) : RecyclerView.ViewHolder(binding.root)
