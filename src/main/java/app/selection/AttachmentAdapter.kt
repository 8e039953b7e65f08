/*
 * Binds AttachmentUI items into attachment list rows. Each row shows the file name, a size in KB
 * or MB, and a delete button whose StaffClickListener gets the adapter's mode and the item. The
 * icon is first chosen from the MIME type. When the item's fileType is non-null, that type picks
 * the final icon instead, and images load their thumbnail through Glide.
 */
package app.selection

import adapters.BaseListAdapter
import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.branelor.chippewahillsmi.databinding.AttachmentListItemBinding
import app.files.download.FileType
import app.forms.callbacks.FormV2DetailsViewModel
import app.staff.KindItemCallback
import app.staff.StaffClickListener
import app.utils.dpToPx
import app.utils.isGoogleLink
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * mode is handed unchanged to every row's delete listener.
 */
class AttachmentAdapter(
    val viewModel: FormV2DetailsViewModel,
    val mode: Int,
) : BaseListAdapter<AttachmentUI, BaseViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = AttachmentListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentViewHolder(this, layout)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        with(holder as AttachmentViewHolder) {
            val item = getItem(position) as AttachmentUI
            val attachment = item

            binding.tvFileName.text = attachment.fileName

            val context = holder.itemView.context
            // File size arrives in bytes; shown in KB below 1024 KB, otherwise in MB
            val fileSizeString = when {
                // Integer division truncates at each step: 1,048,575 bytes gives 1023 KB, while
                // 1,048,576 bytes reaches 1024 KB and switches to "1 MB", as does 2,000,000 bytes.
                attachment.fileSize.toLong() / 1024 < 1024 -> (attachment.fileSize.toLong() / 1024).toString() + " KB"
                else -> (attachment.fileSize.toLong() / 1024 / 1024).toString() + " MB"
            }
            binding.tvFileSize.text = fileSizeString

            // The listener holds the whole item and the holder's adapter, so the click handler
            // gets both without looking up the position.
            binding.bDeleteAttachment.setOnClickListener(
                StaffClickListener(
                    mode,
                    1,
                    holder.adapter,
                    item
                )
            )

            val mimeType = item.mimeType
            // The MIME type is a temporary description; the file name replaces it after the icon
            // is chosen.
            binding.ivFileType.contentDescription = mimeType
            // This MIME-based icon is the fallback, kept only when fileType is null.
            when {
                FileType.fromMimeType(item.mimeType) == FileType.IMAGE -> binding.ivFileType.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_photo_attachments)
                )
                FileType.fromMimeType(item.mimeType) == FileType.DOC -> binding.ivFileType.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_doc)
                )
                FileType.fromMimeType(item.mimeType) == FileType.PDF -> binding.ivFileType.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_pdf_attachments)
                )
                else -> binding.ivFileType.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_generic_file)
                )
            }
            binding.ivFileType.contentDescription = item.fileName
            // A non-null fileType overrides the icon set above, and its types cover EXCEL,
            // POWERPOINT and LINK, which the MIME mapping does not.
            item.fileType?.apply {
                when (this) {
                    FileType.PDF -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                    }
                    FileType.DOC -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_doc)
                    }
                    FileType.EXCEL -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_xls)
                    }
                    FileType.POWERPOINT -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_ppt)
                    }

                    FileType.IMAGE -> {
                        // This local binding shadows the row binding and refers only to the icon
                        // ImageView.
                        val binding = binding.ivFileType
                        // An empty thumbnail falls back to the file URL
                        Glide.with(binding.context)
                            .load(item.thumbnail.ifEmpty { null } ?: item.url)
                            .placeholder(R.drawable.ic_image)
                            .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                            .error(R.drawable.ic_image)
                            .into(binding)
                    }
                    FileType.LINK -> {
                        val url = item.url
                        // Links that pass isGoogleLink get the Drive icon; all other links get the
                        // generic link icon.
                        if (url.isGoogleLink()) {
                            binding.ivFileType.setImageResource(R.drawable.ic_google_drive_color)
                        } else {
                            binding.ivFileType.setImageResource(R.drawable.ic_link_attachments)
                        }
                    }
                    else -> {
                        binding.ivFileType.setImageResource(
                            R.drawable.ic_generic_file
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = KindItemCallback(1)
    }
}
