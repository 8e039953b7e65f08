package app.chat.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attachments3.AttachmentListener

/**
 * A row of a message's attachment list: its delete control hands the attachment to [listener]
 * (ActionClickListener case 10, the attachment and this holder).
 */
class AttachmentViewHolder(itemView: View, val listener: AttachmentListener) : RecyclerView.ViewHolder(itemView)
