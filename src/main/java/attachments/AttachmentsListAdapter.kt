package attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.countryselector.AppUtils
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.databinding.AssignmentAttachmentListItemBinding

/** The attachments of an announcement: file type icon and name; a row click goes to [attachmentClick]. */
class AttachmentsListAdapter : ListAdapter<AttachmentUI, AttachmentsListAdapter.AttachmentViewHolder>(DIFF) {

    /** Told the attachment of a clicked row. */
    var attachmentClick: (Any?) -> Unit = {}

    class AttachmentViewHolder(val binding: AssignmentAttachmentListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(AssignmentAttachmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        with(holder.binding) {
            AppUtils.setAttachmentIcon(ivFileType, attachment)
            tvFileName.text = attachment.fileName
            tvFileName.contentDescription = attachment.fileName
            bDeleteAttachment.isVisible = false
            root.setOnClickListener { attachmentClick(attachment) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AttachmentUI>() {
            override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI) = oldItem == newItem
        }
    }
}
