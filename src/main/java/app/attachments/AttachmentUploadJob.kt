/*
 * For each edited image where needsCopy holds, opens an input stream for its URI and passes it
 * with the dialog key, the image, its name and its size to viewModel.launchUpload; a null list
 * does nothing.
 */
package app.attachments

import app.imageeditor.ImageEdit
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal suspend fun AttachmentsBottomSheetDialog.attachmentUploadJob(
    newImages: ArrayList<ImageEdit>?,
) {
    newImages?.map { image ->
        if (needsCopy(image.uri)) {
            setLoading(false)
            val stream = requireContext().contentResolver.openInputStream(image.uri)
            // A file-scheme URI uses its last path segment, or empty if there is none; any other
            // scheme asks getDisplayName.
            val fileName =
                if (image.uri.scheme == "file") image.uri.lastPathSegment.orEmpty() else getDisplayName(
                    image.uri
                )
            viewModel.launchUpload(
                stream,
                dialogKey,
                image,
                fileName,
                getFileSize(image.uri)
            )
        }
    }
}
