/*
 * One callback type serves several events of the image editor screen, and the constructor's type
 * picks the branch. The branches start a camera capture, load a preview, open the
 * camera-or-gallery bottom sheet, refresh or return the edited list, and act on a picker option.
 * The sheet's handler is another instance of this class with type 4, so a chosen option comes back
 * through the final branch.
 */
package app.imageeditor

import android.app.Activity
import android.content.Intent
import app.session2.ComposeHelpers
import com.branelor.imageeditor.ChooseInputPhotoBottomSheetDialog
import com.branelor.imageeditor.ImageEditorActivity
import kotlin.jvm.functions.Function1
import java.io.Serializable
import java.util.ArrayList

class ImageEditorActionHandler(
    private val activity: ImageEditorActivity,
    val type: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        // The type fixes how the argument is cast, so passing the wrong kind of value for a type
        // throws ClassCastException.
        when (type) {
            0 -> {
                val b = o as Boolean
                // Only false starts a capture, and nothing is launched when createCaptureIntent
                // returns null.
                if (!b) {
                    val intent = activity.createCaptureIntent(activity.openCamera)
                    if (intent != null) {
                        activity.cameraLauncher.launch(intent)
                    }
                }
            }
            1 -> {
                val imageEdit = o as ImageEdit
                activity.loadPreview(imageEdit)
            }
            // The integer argument is not read; the branch only shows the sheet and wires its
            // choice to the type 4 handler.
            2 -> {
                val integer = o as Int
                val fragmentManager = activity.supportFragmentManager
                val onSelectedOption = ImageEditorActionHandler(activity, 4)
                val dialog = ChooseInputPhotoBottomSheetDialog()
                dialog.onSelectedOption = onSelectedOption
                dialog.show(fragmentManager, ChooseInputPhotoBottomSheetDialog::class.simpleName)
            }
            3 -> {
                // With true, the screen stays open and previews an item of the current list; with
                // false, the whole list is returned to the caller under the "images" extra and the
                // screen closes.
                val b = o as Boolean
                if (b) {
                    activity.updateDoneButtonState()
                    val list = activity.viewModel.editsView.d() as ArrayList<*>?
                    activity.loadPreview(list?.let { Cl.y_2.I0(it) as ImageEdit? })
                } else {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("images", activity.viewModel.editsView.d())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            else -> {
                val option = o as ImagePickerOption
                // Ordinal 0 starts a camera capture and ordinal 1 opens the media picker; any
                // other ordinal throws.
                when (option.ordinal) {
                    0 -> {
                        val intent = activity.createCaptureIntent(true)
                        if (intent != null) {
                            activity.cameraLauncher.launch(intent)
                        }
                    }
                    1 -> activity.imagePicker.launch(ComposeHelpers.createMediaType())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
