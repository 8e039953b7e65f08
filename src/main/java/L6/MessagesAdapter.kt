package L6

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.models.ChatUI
import app.chat2.ChatThreadsViewModel
import app.staff.KindItemCallback
import com.branelor.chippewahillsmi.R

/**
 * The messages list's threads (MessagesListFragment), paged: each row shows the thread's title, when its last
 * message came, that message and, while some are unread, their count (the title then in bold). A tap opens the
 * thread through the view model ([ChatThreadsViewModel.createThread]).
 */
class MessagesAdapter(private val viewModel: ChatThreadsViewModel) :
    PagingDataAdapter<ChatUI, MessagesAdapter.ChatHolder>(DIFF_CALLBACK) {

    class ChatHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val title: TextView = root.findViewById<TextView>(R.id.tv_chat_title)!!
        val timeAgo: TextView = root.findViewById<TextView>(R.id.tv_chat_time_ago)!!
        val lastMessage: TextView = root.findViewById<TextView>(R.id.tv_chat_last_message)!!
        val unreadCount: TextView = root.findViewById<TextView>(R.id.tv_chat_unread_count)!!
    }

    /** The list's load states as they change (the screen's empty and progress views), under the name it calls. */
    fun addStateListener(listener: (CombinedLoadStates) -> Unit) = addLoadStateListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
        ChatHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_list_item, parent, false))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val chat = getItem(position) ?: return
        holder.title.text = chat.title
        holder.title.setTypeface(null, if (chat.unreadMessages) Typeface.BOLD else Typeface.NORMAL)
        holder.timeAgo.text = chat.timeAgo
        holder.lastMessage.text = chat.lastMessage
        holder.unreadCount.visibility = if (chat.unreadMessages && chat.unreadMessagesCount > 0) View.VISIBLE else View.GONE
        holder.unreadCount.text = chat.unreadMessagesCount.toString()
        holder.root.setOnClickListener { viewModel.createThread(chat) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = KindItemCallback(14) as DiffUtil.ItemCallback<ChatUI>
    }
}
