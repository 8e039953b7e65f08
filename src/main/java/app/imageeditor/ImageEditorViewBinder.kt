/*
 * Binds view model updates to the image editor screen, with the constructor's type picking the
 * handler. Type 0 reacts to a flag by refreshing the done button or hiding the thumbnails and
 * delete item. Type 1 takes a new edits list, selects an edit when the cropper is empty, and
 * installs a fresh thumbnail adapter. Every other type switches between crop mode and normal mode.
 * It toggles menu items, buttons, alt text, thumbnails and the cropper's overlay.
 */
package app.imageeditor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ScreenBinding
import com.branelor.chippewahillsmi.R
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import com.canhub.cropper.*
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.functions.Function1
import java.util.ArrayList

class ImageEditorViewBinder(
    private val binding: ScreenBinding,
    private val activity: ImageEditorActivity,
    val type: Int,
) : Function1<Any?, Any?> {

    /**
     * The two-argument form is the type 0 binder.
     */
    constructor(binding: ScreenBinding, activity: ImageEditorActivity) : this(binding, activity, 0)

    override fun invoke(o: Any?): Any {
        when (type) {
            0 -> {
                val b = o as Boolean
                if (b) {
                    activity.updateDoneButtonState()
                } else {
                    (binding.fourthView as RecyclerView).setVisibility(4)
                    (binding.listView as MaterialToolbar).menu.findItem(R.id.delete_menu).setVisible(false)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as ArrayList<ImageEdit>?
                if (list != null) {
                    // With no image in the cropper yet, select the first edit
                    if (CropImageViewStatics.e(binding.holder as CropImageView) == null) {
                        val cur = (activity.viewModel.editsView.d() as ArrayList<*>?)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { Cl.y_2.I0(it) as ImageEdit? }
                        if (cur != null) {
                            activity.viewModel.selectEdit(cur)
                        }
                    }
                    // A new adapter is built on every list update, and it takes its thumbnail
                    // limit and editability from the activity.
                    val adapter = ImageItemAdapter(
                        items = list,
                        viewModel = activity.viewModel,
                        maxItems = activity.maxThumbnailPositions,
                        isEditable = activity.isAltDescriptionRequired,
                    )
                    (binding.fourthView as RecyclerView).setAdapter(adapter)
                    activity.updateDoneButtonState()
                }
            }
            else -> {
                // The flag b means crop mode is on. View visibility uses 0 for VISIBLE and 8 for
                // GONE. For example, with true, delete, crop and rotate are disabled, the alt text
                // and done button are GONE, and both crop buttons are VISIBLE.
                val b = o as Boolean
                (binding.listView as MaterialToolbar).menu?.findItem(R.id.delete_menu)?.setEnabled(!b)
                (binding.listView as MaterialToolbar).menu.findItem(R.id.crop_menu).setEnabled(!b)
                (binding.listView as MaterialToolbar).menu.findItem(R.id.rotate_menu).setEnabled(!b)
                val tilAltText = binding.tilAltText as TextInputLayout
                tilAltText.setVisibility(if (!b) 0 else 8)
                val btnDone = binding.btnDoneImages as MaterialButton
                btnDone.setVisibility(if (!b) 0 else 8)
                val btnDoneCrop = binding.btnDoneCrop as MaterialButton
                btnDoneCrop.setVisibility(if (b) 0 else 8)
                val btnCancelCrop = binding.btnCancelCrop as MaterialButton
                btnCancelCrop.setVisibility(if (b) 0 else 8)
                val tvImageDesc = binding.tvImageDesc as TextView
                tvImageDesc.setVisibility(if (!b) 0 else 8)
                val booleanValue = b
                val recyclerView = binding.fourthView as RecyclerView
                val crop = binding.holder as CropImageView
                // This second pass overrides some visibilities set above, and it also hides or
                // shows the thumbnail list. In crop mode, the overlay and guidelines come on.
                if (booleanValue) {
                    crop.setShowCropOverlay(true)
                    crop.setGuidelines(CropImageView.Guidelines.ON)
                    recyclerView.setVisibility(8)
                    tilAltText.setVisibility(8)
                    btnDone.setVisibility(8)
                } else {
                    crop.setShowCropOverlay(false)
                    crop.setGuidelines(CropImageView.Guidelines.OFF)
                    // Leaving crop mode restores a free 1:1 crop window, the same reset used after
                    // a crop completes.
                    val options = crop.C!!
                    options.setAspectRatioX(1)
                    options.setAspectRatioY(1)
                    crop.setFixedAspectRatio(false)
                    // tvImageDesc is shown again here only when an alt description is required,
                    // and it was already made visible above whenever b is false.
                    if (activity.isAltDescriptionRequired) {
                        tvImageDesc.setVisibility(0)
                    }
                    recyclerView.setVisibility(0)
                    tilAltText.setVisibility(0)
                    btnDone.setVisibility(0)
                }
            }
        }
        return Unit
    }
}
