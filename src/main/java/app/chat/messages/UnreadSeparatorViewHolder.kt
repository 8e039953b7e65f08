package app.chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "unread messages" separator row of the message thread (unread_separator_list_item); nothing to bind. */
class UnreadSeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
