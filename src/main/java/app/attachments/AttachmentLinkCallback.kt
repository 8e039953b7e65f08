/*
 * Routes the result of an attachment option to the dialog, with [type] choosing the branch. Types
 * 0 and 1 relaunch the dialog's camera picker with an intent built from the dialog, the remaining
 * slot count and the alt-description argument. Every other type adds the input string to the view
 * model as an AttachmentLink. AttachmentOptionsClickListener creates these callbacks with fixed
 * types: 0 and 1 for the image picker, 2 and 3 for the link sheets.
 */
@file:Suppress("UNCHECKED_CAST")

package app.attachments

import android.net.Uri
import com.branelor.attachments.AttachmentsBottomSheetDialog

// Callbacks of the attachment options; [type] selects the behaviour.
class AttachmentLinkCallback(
    val dialog: AttachmentsBottomSheetDialog,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {

                input as List<Uri>

                // The flag defaults to true when the arguments lack the key, and requireArguments
                // throws if the dialog has no arguments at all.
                val altDescriptionRequired = dialog.requireArguments().getBoolean("alt_description_required", true)

                // This branch passes fixed values (false, false, true, an empty list, a count of
                // 1), while type 1 derives them from the picked media and the remaining slots.
                dialog.cameraPicker.launch(com.launchdarkly.sdk.android.ImagePickerIntentFactory.createIntent(
                    dialog,
                    false,
                    false,
                    true,
                    ArrayList(),
                    1,
                    altDescriptionRequired
                ))
            }
            1 -> {

                val galleryMedia = input as List<Uri>

                // Example: 3 remaining slots give hasSeveralSlots true and a size of 3, and
                // exactly 1 remaining gives false and 1.
                val hasSeveralSlots = dialog.viewModel.getRemainingCount() > 1
                val hasMedia = galleryMedia.isNotEmpty()
                val size = dialog.viewModel.getRemainingCount()
                // The picked URIs go into a fresh ArrayList, which is the list type createIntent
                // receives.
                val oldImages = ArrayList<Uri>().apply {
                    addAll(
                        galleryMedia
                    )
                }

                dialog.cameraPicker.launch(com.launchdarkly.sdk.android.ImagePickerIntentFactory.createIntent(
                    dialog,
                    hasMedia,
                    hasSeveralSlots,
                    false,
                    oldImages,
                    size,
                    dialog.requireArguments().getBoolean("alt_description_required", true)
                ))
            }
            // Types 2 and 3 both wrap the string in an AttachmentLink and add it, and an input
            // that is not a String throws ClassCastException.
            2 -> {

                (input as String).let {

                    dialog.viewModel.addLink(
                        AttachmentLink(it)
                    )
                }
            }
            else -> {

                (input as String).let {

                    dialog.viewModel.addLink(
                        AttachmentLink(it)
                    )
                }
            }
        }
    }
}
