package app.notification.messages

import D3.v0_2
import app.binding.views.RecordAudioBinding

class MessageViewHolder(
    val listener: NotificationMessageAdapter,
    val binding: RecordAudioBinding
) : v0_2(binding.root)
