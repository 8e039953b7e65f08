/*
 * Receives picker results for the attachments dialog and hands them to the dialog's attach methods
 * on its lifecycle scope. [type] decides how the raw result is cast: a URI list for files, a
 * single nullable URI for an image, and an ActivityResult for the multi-image, video and document
 * pickers. The ActivityResult branches act only on RESULT_OK with a non-null payload. The video
 * and document branches also validate the URI, toggle the dialog's invalid-file error and run the
 * attach work on the dialog's IO dispatcher. Because the work is launched in lifecycleScope, it is
 * cancelled if the dialog's lifecycle is destroyed first.
 */
@file:Suppress("UNCHECKED_CAST")

package app.attachments

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.core.extensions.orFalse
import app.intents.getImagesExtra
import com.branelor.attachments.AttachmentsBottomSheetDialog
import kotlinx.coroutines.launch

// Handles the attachment picker results; [type] selects the picker.
class AttachmentResultCallback(
    val dialog: AttachmentsBottomSheetDialog,
    val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {

                // The cast does not check element types, and an empty list is still passed on to
                // attachFiles.
                val uriList = result as List<Uri>

                dialog.lifecycleScope.launch {

                    dialog.attachFiles(uriList)
                }
            }
            1 -> {

                // A null result is not filtered here and reaches attachImage unchanged.
                val contentUri = result as Uri?

                dialog.lifecycleScope.launch {

                    dialog.attachImage(contentUri)
                }
            }
            2 -> {

                val activityResult = result as ActivityResult

                if (activityResult.resultCode == Activity.RESULT_OK) {

                    val intent = activityResult.data
                    val results: ArrayList<Uri>? = if (intent != null) {

                        // On API 33 and above the getImagesExtra helper reads the list, while
                        // older releases read the "images" extra directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                            getImagesExtra(intent)
                        } else {

                            intent.getParcelableArrayListExtra("images")
                        }
                    } else {

                        null
                    }

                    // Attaching happens only when the list holds at least one URI, so a RESULT_OK
                    // without a data intent does nothing.
                    if (results?.isNotEmpty().orFalse()) {

                        // This runs on the dialog's IO dispatcher instead of lifecycleScope's
                        // default main dispatcher.
                        dialog.lifecycleScope.launch(dialog.dispatchers.io) {

                            dialog.attachImages(results)
                        }
                    }
                }
            }
            3 -> {

                val activityResult = result as ActivityResult

                if (activityResult.resultCode == Activity.RESULT_OK) {

                    val resultUri = activityResult.data?.data

                    if (null != resultUri) {

                        // A valid video clears any earlier invalid-file error before the attach
                        // starts, while an invalid one shows the error and attaches nothing.
                        if (dialog.isValidAttachment(resultUri)) {

                            dialog.showInvalidFileError(false)

                            dialog.lifecycleScope.launch(dialog.dispatchers.io) {

                                dialog.attachVideo(resultUri)
                            }
                        } else {

                            dialog.showInvalidFileError(true)
                        }
                    }
                }
            }
            else -> {

                val activityResult = result as ActivityResult

                if (activityResult.resultCode == Activity.RESULT_OK) {

                    val resultUri = activityResult.data?.data

                    if (null != resultUri) {

                        // The display name is read before validation and passed together with the
                        // URI to attachDocument.
                        val fileName = dialog.getDisplayName(resultUri)

                        if (dialog.isValidAttachment(resultUri)) {

                            dialog.showInvalidFileError(false)

                            dialog.lifecycleScope.launch(dialog.dispatchers.io) {

                                dialog.attachDocument(resultUri, fileName)
                            }
                        } else {

                            dialog.showInvalidFileError(true)
                            // A rejected document also closes the dialog only when sectionName is
                            // "forms_attachments", and elsewhere the dialog stays open with the
                            // error shown.
                            if (dialog.requireArguments().getString("sectionName") == "forms_attachments") {
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
