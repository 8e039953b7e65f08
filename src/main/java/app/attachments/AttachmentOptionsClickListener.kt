/*
 * Turns a tap on one attachment option into the matching picker or sheet, chosen by [type]. The
 * options are a document picker for any MIME type, two link bottom sheets whose entered text
 * reaches AttachmentLinkCallback types 2 and 3, the dialog's image picker with callbacks 0 and 1,
 * or the system video picker for any other type. Results of the launched pickers come back through
 * the dialog's launchers, not through this listener.
 */
package app.attachments

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog

// Click handling for the attachment options; [type] selects the option.
class AttachmentOptionsClickListener(
    val dialog: AttachmentsBottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {

                val pickerDocumentsIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                pickerDocumentsIntent.type = "*/*"
                pickerDocumentsIntent.addCategory(Intent.CATEGORY_OPENABLE)

                dialog.documentPickerLauncher.launch(pickerDocumentsIntent)
            }
            1 -> {

                val fragmentManager = dialog.parentFragmentManager
                // With type 2, the callback adds the entered string as an AttachmentLink once the
                // sheet reports it.
                val attachmentLinkCallback = AttachmentLinkCallback(dialog, 2)

                InsertLinkBottomSheetDialog().apply {

                    onLinkInserted = attachmentLinkCallback
                    show(fragmentManager, "javaClass")
                }
            }
            2 -> {

                val fragmentManager = dialog.parentFragmentManager
                // AttachmentLinkCallback handles type 3 the same way as 2, so both sheets end in
                // viewModel.addLink.
                val attachmentLinkCallback = AttachmentLinkCallback(dialog, 3)

                GoogleDriveLinkBottomSheetDialog().apply {

                    onLinkInserted = attachmentLinkCallback
                    show(fragmentManager, "javaClass")
                }
            }
            3 -> {

                // The two image options differ in the boolean: true here with callback 0, false
                // for option 4 with callback 1.
                dialog.openImagePicker(AttachmentLinkCallback(dialog, 0), true)
            }
            4 -> {

                dialog.openImagePicker(AttachmentLinkCallback(dialog, 1), false)
            }
            else -> {

                // ACTION_PICK on the external video collection returns the chosen video's URI as
                // the data of the result intent.
                val pickerVideoIntent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

                dialog.videoPickerLauncher.launch(pickerVideoIntent)
            }
        }
    }
}
