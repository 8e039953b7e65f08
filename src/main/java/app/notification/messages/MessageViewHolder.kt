package app.notification.messages

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import app.binding.views.RecordAudioBinding

class MessageViewHolder(
    val listener: NotificationMessageAdapter,
    val binding: RecordAudioBinding
) : v0_2(binding.root)
