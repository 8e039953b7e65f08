package app.chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.models.ChatUI

/** A row of a list of chats by role: a click on it (ActionClickListener case 12) hands its chat to [onChatClick]. */
class RoleViewHolder(itemView: View, private val onChatClick: (ChatUI) -> Unit) : RecyclerView.ViewHolder(itemView) {
    fun onItemClick(chat: ChatUI) = onChatClick(chat)
}
