package com.branelor.materials.documents.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.files.download.FileType
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import documents.OpenDocumentViewer
import documents.ShowDocumentOptions

/**
 * The documents screen's list: the current folder's parent row, its folders, then its files.
 * A tap on a file opens its viewer, its options button shows the options sheet (both through
 * [onDocumentAction] as a DocumentOpenAction); a tap on a folder goes to [onFolderClick].
 */
class DocumentsAdapter(
    private val onDocumentAction: (Any?) -> Unit,
    private val onFolderClick: (DocumentFolder) -> Unit = {},
) : ListAdapter<Document, DocumentsAdapter.DocumentViewHolder>(DocumentDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.documents_list_item, parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) = holder.bind(getItem(position))

    inner class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.requireViewById(R.id.iv_document_icon)
        private val name: TextView = view.requireViewById(R.id.tv_document_name)
        private val info: TextView = view.requireViewById(R.id.tv_document_info)
        private val options: ImageView = view.requireViewById(R.id.iv_document_options)

        fun bind(document: Document) {
            when (document) {
                is DocumentFolder -> {
                    icon.setImageResource(R.drawable.ic_folder)
                    if (document.parentFolder) {
                        name.setText(R.string.documents_parent_folder)
                        info.text = ""
                    } else {
                        name.text = document.folderName.orEmpty()
                        info.text = itemView.context.getString(R.string.documents_folder_items, document.itemsCount)
                    }
                    options.visibility = if (document.parentFolder) View.GONE else View.VISIBLE
                    itemView.setOnClickListener { onFolderClick(document) }
                }
                is DocumentFile -> {
                    icon.setImageResource(iconOf(document.fileExtension))
                    name.text = document.fileName
                    info.text = document.fileSize
                    options.visibility = View.VISIBLE
                    itemView.setOnClickListener { onDocumentAction(OpenDocumentViewer(document)) }
                }
                else -> {
                    icon.setImageResource(R.drawable.ic_generic_file)
                    name.text = document.name.orEmpty()
                    info.text = ""
                    options.visibility = View.VISIBLE
                    itemView.setOnClickListener { onDocumentAction(ShowDocumentOptions(document)) }
                }
            }
            options.setOnClickListener { onDocumentAction(ShowDocumentOptions(document)) }
        }

        private fun iconOf(extension: String): Int = documentIconRes(FileType.fromExtension(extension))
    }

    private object DocumentDiff : DiffUtil.ItemCallback<Document>() {
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id && oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean = oldItem == newItem
    }
}

/** The icon of a document of [fileType] in the documents list and its options sheet. */
internal fun documentIconRes(fileType: FileType?): Int = when (fileType) {
    FileType.FOLDER -> R.drawable.ic_folder
    FileType.PDF -> R.drawable.ic_pdf
    FileType.DOC -> R.drawable.ic_doc
    FileType.EXCEL -> R.drawable.ic_xls
    FileType.POWERPOINT -> R.drawable.ic_ppt
    FileType.IMAGE -> R.drawable.ic_image
    FileType.LINK -> R.drawable.ic_link_attachments
    else -> R.drawable.ic_generic_file
}
