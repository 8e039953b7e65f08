package app.attachments2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.files.download.FileType
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.AttachmentListItemBinding

/**
 * The rows of an ExpandableAttachmentList: each attachment's type icon, name and size; a click on a row goes to
 * [onItemClick] ([onAttachmentClick], what ActionClickListener 0 calls too). [downloadEnabled] (the view's attribute)
 * shows the download icon in place of the row's button.
 */
class AttachmentListAdapter : RecyclerView.Adapter<AttachmentListAdapter.AttachmentRowHolder>() {

    var downloadEnabled: Boolean = true

    var onItemClick: (AttachmentUI) -> Unit = {}

    val asyncDiffer: AsyncListDiffer<AttachmentUI> = AsyncListDiffer(this, DIFF_CALLBACK)

    class AttachmentRowHolder(val binding: AttachmentListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun onAttachmentClick(attachment: AttachmentUI) {
        onItemClick(attachment)
    }

    override fun getItemCount(): Int = asyncDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentRowHolder =
        AttachmentRowHolder(AttachmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AttachmentRowHolder, position: Int) {
        val item = asyncDiffer.currentList[position]
        with(holder.binding) {
            tvFileName.text = item.fileName
            tvFileSize.text = item.fileSize
            ivFileType.contentDescription = item.fileName
            ivFileType.setImageResource(
                when (item.fileType) {
                    FileType.IMAGE -> R.drawable.ic_photo_attachments
                    FileType.PDF -> R.drawable.ic_pdf_attachments
                    FileType.DOC -> R.drawable.ic_doc
                    else -> R.drawable.ic_generic_file
                }
            )
            bDeleteAttachment.isVisible = downloadEnabled
            bDeleteAttachment.setImageResource(R.drawable.ic_download)
            bDeleteAttachment.setOnClickListener { onAttachmentClick(item) }
            root.setOnClickListener { onAttachmentClick(item) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentUI>() {
            override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean = oldItem == newItem
        }
    }
}
