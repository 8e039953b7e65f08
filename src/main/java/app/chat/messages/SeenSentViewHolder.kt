/*
 * Holds a participant row's binding plus the view model and seen flag used when binding.
 */
package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import app.chat.threaddetails.ChatViewModel

class SeenSentViewHolder(val binding: SeenSentListItemBinding, val viewModel: ChatViewModel,val seen:Boolean) :
    RecyclerView.ViewHolder(binding.root)
