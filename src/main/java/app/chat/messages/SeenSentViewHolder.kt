package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import app.binding.LoginFormBinding
import app.chat.threaddetails.ChatViewModel

class SeenSentViewHolder(val binding: LoginFormBinding, val viewModel: ChatViewModel,val seen:Boolean) :
    RecyclerView.ViewHolder(binding.root)
