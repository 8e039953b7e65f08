package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** When a participant of a chat thread last read it (epoch milliseconds). */
@Keep
data class LastMessageReadAtDTO(
    @SerializedName(value = "chat_thread_id", alternate = ["chatThreadId"]) val chatThreadId: String = "",
    @SerializedName(value = "participant_id", alternate = ["participantId"]) val participantId: String = "",
    @SerializedName(value = "last_message_read_at", alternate = ["lastMessageReadAt"]) val lastMessageReadAt: Long = 0L
)
