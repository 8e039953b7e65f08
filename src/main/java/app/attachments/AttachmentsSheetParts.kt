package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog

// Members of the attachments sheet that its helpers (DialogStateUpdater, UpdateTitleAndWindow) call.

/** The sheet's dialog window holder. */
internal val AttachmentsBottomSheetDialog.bottomSheetDialog get() = dialog

/** Whether resId names a string to show (0 is "no message yet"). */
internal fun isValidResource(resId: Int): Boolean = resId != 0

/** After a message, the sheet's buttons are usable again ([done] true) or held while an upload runs. */
internal fun AttachmentsBottomSheetDialog.setLoading(done: Boolean) = with(binding) {
    listOf(actionButton, primaryButton, headerView, secondaryButton, quaternaryButton, tertiaryButton)
        .forEach { it.isEnabled = done }
}

/** Applies the limits again: links (link buttons) and images (gallery and camera). */
internal fun AttachmentsBottomSheetDialog.refreshButtons() {
    ButtonEnabledUpdater(this)(viewModel.isLinkLimitReached.value)
    setButtonsEnabled(viewModel.allImages.value)
}

/** Uploads the content at [uri] under [fileName]: its stream, copied in the cache dir, through the view model. */
internal fun AttachmentsBottomSheetDialog.upload(uri: android.net.Uri, fileName: String) {
    val context = requireContext()
    val stream = context.contentResolver.openInputStream(uri)
    viewModel.sendAttachment(stream, context.cacheDir.path, uri, fileName, AttachmentsBottomSheetDialog.getAttachmentSize(this, uri))
}

/** The photos picked from the gallery, copied and made editable, go to the image editor (onUrisConverted). */
internal suspend fun AttachmentsBottomSheetDialog.attachFiles(uris: List<android.net.Uri>) = UriConverter(uris, this).convert()

internal suspend fun AttachmentsBottomSheetDialog.attachImage(uri: android.net.Uri?) = SingleUriLoader(uri, this).load()

/** The images back from the editor that can be attached, each uploaded (the view model counts the pending uploads). */
internal fun AttachmentsBottomSheetDialog.attachImages(uris: List<android.net.Uri>?) {
    val valid = uris.orEmpty().filter { isValidAttachment(it) }
    viewModel.pendingUploads += valid.size
    valid.forEach { upload(it, getDisplayName(it)) }
}

internal fun AttachmentsBottomSheetDialog.attachVideo(uri: android.net.Uri) = upload(uri, getDisplayName(uri))

internal fun AttachmentsBottomSheetDialog.attachDocument(uri: android.net.Uri, fileName: String) = upload(uri, fileName)

/** The footer line shows an error for a file that can't be attached, and the sheet's title again otherwise. */
internal fun AttachmentsBottomSheetDialog.showInvalidFileError(show: Boolean) {
    (binding.footerView as android.widget.TextView).text =
        if (show) getString(com.branelor.chippewahillsmi.R.string.file_type_not_supported) else viewModel.title.value
}

/** Whether the picked content can be attached (readable, supported type, not too large): it is then copied and uploaded. */
internal fun AttachmentsBottomSheetDialog.needsCopy(uri: android.net.Uri): Boolean = isValidAttachment(uri)

/** The folder the sheet copies picked files to before the upload: the cache directory. */
internal val AttachmentsBottomSheetDialog.dialogKey: String get() = android.support.v4.media.session.c_2.y(this)

internal fun AttachmentsBottomSheetDialog.getFileSize(uri: android.net.Uri): Long = AttachmentsBottomSheetDialog.getAttachmentSize(this, uri)

/** The sheet's dispatchers under the name the image loaders read. */
internal val AttachmentsBottomSheetDialog.dispatcherProvider get() = dispatchers

/** The picked images, copied and made editable: handed to the listener the image picker was opened with. */
internal fun AttachmentsBottomSheetDialog.onUrisConverted(images: List<app.imageeditor.ImageEdit>) = imageListener(images.map { it.uri })
