/*
 * Passes a tap on one of the photo-source sheet's options to its onSelectedOption callback, with
 * option 0 as CAMERA and any other value as GALLERY, and then dismisses the sheet.
 */
package app.imageeditor

import android.view.View
import com.branelor.imageeditor.ChooseInputPhotoBottomSheetDialog

class ImagePickerOptionClickListener(
    private val dialog: ChooseInputPhotoBottomSheetDialog,
    private val option: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (option) {
            0 -> {
                // The callback runs before dismiss, so it starts its launch while the sheet is
                // still attached.
                dialog.onSelectedOption.invoke(ImagePickerOption.CAMERA)
                dialog.dismiss()
            }
            else -> {
                dialog.onSelectedOption.invoke(ImagePickerOption.GALLERY)
                dialog.dismiss()
            }
        }
    }
}
