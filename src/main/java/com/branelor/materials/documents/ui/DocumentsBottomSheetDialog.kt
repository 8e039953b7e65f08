/*
 * Presents a bottom sheet of actions for a single document. The showing code must set
 * documentOptions before the view is created, because onCreateView fills in the icon, name and
 * size from it. It must set isFileMode and canOpenInPreview (also reachable as isAnalyticsEnabled
 * and isLink) before onViewCreated, which uses them to hide buttons. Each of the five buttons gets
 * a DocumentsBottomSheetClickListener carrying its own index from 0 to 4, and onCreateDialog adds
 * a show listener and a key listener to the BottomSheetDialog.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.ContentCardBinding
import app.chat2.BottomSheetShowListener
import app.chat2.KeyDismissListener
import app.files.download.FileType
import app.files.download.PermissionRequester
import c2.I_2
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import documents3.DocumentsBottomSheetClickListener
import app.core.ApplicationComponent

@AndroidEntryPoint
class DocumentsBottomSheetDialog : Hilt_DocumentsBottomSheetDialog() {
    /**
     * Assigned at the end of onCreateView only once every view is found, so onViewCreated can rely
     * on it.
     */
    lateinit var binding: ContentCardBinding

    /**
     * Must be set before onCreateView runs; otherwise the first read there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentOptions: DocumentOptions

    lateinit var documentClickListener: (Any?) -> Unit

    /** The document the sheet is about (the options set by the screen that shows it). */
    val selectedDocument: DocumentOptions
        get() = documentOptions

    /**
     * When false, onViewCreated skips the file-mode branch and hides only actionButton.
     */
    var isFileMode = false

    /**
     * Read only in file mode, where primaryButton is shown only if this is true and the parent is
     * not a DocumentPreviewFragment.
     */
    var canOpenInPreview = false
    var isAnalyticsEnabled by this::isFileMode // the same two switches under the names DocumentActionHandler sets
    var isLink by this::canOpenInPreview

    var fileDownloader: PermissionRequester? = null
    val fileChooserLauncher =
        registerForActivityResult(I_2(4)) {

        }

    var shareManager: ApplicationComponent? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's own layout_ attributes are not applied.
        val view = inflater.inflate(R.layout.documents_interaction_dialog, null, false)
        // Binds the layout views; the first one missing is reported below.
        var missingId = R.id.btnOpenLink
        run {
            val btnOpenLink = c_2.t(R.id.btnOpenLink, view) as MaterialButton? ?: return@run
            missingId = R.id.copyLinkBtn
            val copyLinkBtn = c_2.t(R.id.copyLinkBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.downloadBtn
            val downloadBtn = c_2.t(R.id.downloadBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.iv_file_icon
            val fileIcon = c_2.t(R.id.iv_file_icon, view) as ImageView? ?: return@run
            missingId = R.id.shareFileBtn
            val shareFileBtn = c_2.t(R.id.shareFileBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.tv_file_name
            val tvFileName = c_2.t(R.id.tv_file_name, view) as MaterialTextView? ?: return@run
            missingId = R.id.tvFileSize
            val tvFileSize = c_2.t(R.id.tvFileSize, view) as MaterialTextView? ?: return@run
            missingId = R.id.viewDetailsBtn
            val viewDetailsBtn = c_2.t(R.id.viewDetailsBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.view_separator
            // These two lookups are kept as plain views, with no cast.
            val viewSeparator = c_2.t(R.id.view_separator, view) ?: return@run
            missingId = R.id.view_shape
            val viewShape = c_2.t(R.id.view_shape, view) ?: return@run
            val root = view as ConstraintLayout
            val contentCardBinding = ContentCardBinding(
                root,
                btnOpenLink,
                copyLinkBtn,
                downloadBtn,
                fileIcon,
                shareFileBtn,
                tvFileName,
                tvFileSize,
                viewDetailsBtn,
                viewSeparator,
                viewShape
            )
            // The icon follows the type derived from the MIME type; this read of documentOptions
            // is why it must be set first.
            fileIcon.setImageResource(documentIconRes(FileType.fromMimeType(documentOptions.mimeType)))
            tvFileName.text = documentOptions.name
            tvFileSize.text = documentOptions.size
            // On the throw path below, binding stays uninitialized.
            binding = contentCardBinding
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // File mode hides secondaryButton and quaternaryButton, and may also hide primaryButton
        // and tertiaryButton; otherwise only actionButton is hidden.
        if (isFileMode) {
            binding.apply {
                (primaryButton as MaterialButton).isVisible =
                    canOpenInPreview && parentFragment !is DocumentPreviewFragment
                (secondaryButton as MaterialButton).isGone = true
                (quaternaryButton as MaterialButton).isGone = true
                // Folders and links lose tertiaryButton as well.
                if (documentOptions.isFolder || documentOptions.isLink) {
                    (tertiaryButton as MaterialButton).isGone = true
                }
            }
        } else {
            (binding.actionButton as MaterialButton).isGone = true
        }

        // Listeners are attached to all five buttons regardless of visibility; each listener gets
        // this dialog and a different index.
        binding.apply {
            (tertiaryButton as MaterialButton).setOnClickListener(
                DocumentsBottomSheetClickListener(this@DocumentsBottomSheetDialog, 0)
            )
            (actionButton as MaterialButton).setOnClickListener(
                DocumentsBottomSheetClickListener(this@DocumentsBottomSheetDialog, 1)
            )
            (quaternaryButton as MaterialButton).setOnClickListener(
                DocumentsBottomSheetClickListener(this@DocumentsBottomSheetDialog, 2)
            )
            (primaryButton as MaterialButton).setOnClickListener(
                DocumentsBottomSheetClickListener(this@DocumentsBottomSheetDialog, 3)
            )
            (secondaryButton as MaterialButton).setOnClickListener(
                DocumentsBottomSheetClickListener(this@DocumentsBottomSheetDialog, 4)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Unchecked cast; the superclass must return a BottomSheetDialog, which the show listener
        // receives.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 5))
        // Key events on the dialog go to this listener together with this fragment.
        dialog.setOnKeyListener(KeyDismissListener(3, this))
        return dialog
    }
}
