package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import app.ui.screens.AttachmentLayoutBinding
import app.attachments.ActionClickListener

class MessageViewHolder(
    val adapter: MessagesThreadAdapter,
    val binding: AttachmentLayoutBinding
) : RecyclerView.ViewHolder(binding.layout) {

    init {
        binding.progress.setOnClickListener(ActionClickListener(9, adapter, this))
    }
}
