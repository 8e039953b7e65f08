package app.chat.messages

import androidx.recyclerview.widget.RecyclerView
import app.ui.screens.TextButtonLayoutBinding

class PlaceholderViewHolder(val binding: TextButtonLayoutBinding) : RecyclerView.ViewHolder(binding.layout)
