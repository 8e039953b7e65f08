package app.attachments3

import adapters.BaseListAdapter
import adapters.BaseViewHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.countryselector.AppUtils
import app.binding.StudentNotesFragmentBinding
import app.staff.KindItemCallback
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import inflation.ViewInflater as LayoutInflaterCompat

class DocumentAttachmentAdapter(
    val listener: SenderCenterBox
) : BaseListAdapter<AttachmentUI, BaseViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val documentHolder = viewHolder as DocumentViewHolder
        val attachment = getItem(position) as AttachmentUI
        val binding = documentHolder.binding

        val fileTypeIcon = binding.recyclerView as ImageView
        fileTypeIcon.setContentDescription(attachment.mimeType)
        AppUtils.setAttachmentIcon(fileTypeIcon, attachment)

        val fileNameView = binding.emptyStateText as TextView
        fileNameView.setContentDescription(attachment.fileName)
        fileNameView.setText(attachment.fileName)

        val fileSizeView = binding.progressView as TextView
        fileSizeView.setContentDescription(attachment.fileSize)
        fileSizeView.setText(attachment.fileSize)

        (binding.iconView as ConstraintLayout).setOnClickListener(DocumentDeleteClickListener(documentHolder.adapter, attachment, 0))
        (binding.listHolder as MaterialButton).setOnClickListener(DocumentDeleteClickListener(documentHolder.adapter, attachment, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflaterCompat.inflate(parent, R.layout.document_attachment_list_item, parent, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.b_delete_attachment
        val deleteButton = com.bumptech.glide.c_2.t(R.id.b_delete_attachment, view) as MaterialButton?

        if (deleteButton != null) {
            val root = view as ConstraintLayout
            missingId = R.id.iv_file_type
            val image = com.bumptech.glide.c_2.t(R.id.iv_file_type, view) as ImageView?

            if (image != null) {
                missingId = R.id.tv_file_name
                val label = com.bumptech.glide.c_2.t(R.id.tv_file_name, view) as TextView?

                if (label != null) {
                    missingId = R.id.tv_file_size
                    val date = com.bumptech.glide.c_2.t(R.id.tv_file_size, view) as TextView?

                    if (date != null) {
                        return DocumentViewHolder(this, StudentNotesFragmentBinding(root, deleteButton, root, image, label, date, 3))
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = KindItemCallback(21)
    }
}
