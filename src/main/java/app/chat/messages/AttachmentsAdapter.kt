package app.chat.messages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachments3.AttachmentListener
import app.auth.countryselector.AppUtils
import app.staff.KindItemCallback
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R

/**
 * The attachments of a chat thread, paged (the thread attachments screen): each row shows the file's type icon,
 * its name and size. A tap opens it ([AttachmentListener.onAttachmentDelete], which the screens use to open the
 * attachment viewer), a long press saves it ([AttachmentListener.onAttachmentPreview], the screens' download).
 * With [isFlaggedMessagesEnabled] (the rooms' flagged messages feature) the attachments of flagged messages are
 * shown dimmed.
 */
class AttachmentsAdapter(
    private val listener: AttachmentListener,
    private val isFlaggedMessagesEnabled: Boolean
) : PagingDataAdapter<AttachmentUI, AttachmentsAdapter.AttachmentHolder>(DIFF_CALLBACK) {

    class AttachmentHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.findViewById<ImageView>(R.id.iv_file_type)!!
        val name: TextView = root.findViewById<TextView>(R.id.tv_file_name)!!
        val size: TextView = root.findViewById<TextView>(R.id.tv_file_size)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder =
        AttachmentHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.thread_attachment_list_item, parent, false) as ViewGroup
        )

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        val attachment = getItem(position) ?: return
        AppUtils.setAttachmentIcon(holder.icon, attachment)
        holder.icon.contentDescription = attachment.mimeType
        holder.name.text = attachment.fileName
        holder.size.text = attachment.fileSize
        holder.root.alpha = if (isFlaggedMessagesEnabled && attachment.isFlagged) 0.5f else 1f
        holder.root.setOnClickListener { listener.onAttachmentDelete(attachment) }
        holder.root.setOnLongClickListener {
            listener.onAttachmentPreview(attachment)
            true
        }
    }

    /** A page of the thread's attachments to show (the thread info screen's name for [submitData]). */
    suspend fun submitList(data: androidx.paging.PagingData<AttachmentUI>) = submitData(data)

    /** The attachment at [url] was saved (TaggedAdapter's download listener): its row is bound again. */
    fun onDownloadCompleted(url: String) = rebindRow(url)

    /** Saving the attachment at [url] failed: its row is bound again. */
    fun onDownloadFailed(url: String) = rebindRow(url)

    private fun rebindRow(url: String) {
        val position = snapshot().indexOfFirst { it?.url == url }
        if (position >= 0) notifyItemChanged(position)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = KindItemCallback(21) as DiffUtil.ItemCallback<AttachmentUI>
    }
}
