/*
 * Handles the editor toolbar's delete, crop and rotate items and the cropper's completion
 * callback. Delete opens a confirmation dialog. Crop raises the view model's isSaving flag unless
 * the cropper's T flag is already set. Rotate disables its own menu item until a crop completes.
 * Completion stores the cropped result for the selected edit, puts the cropper back to a free 1:1
 * window, clears isSaving and enables rotate again.
 */
package app.imageeditor

import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.branelor.chippewahillsmi.R
import com.branelor.imageeditor.ImageEditorActivity
import com.canhub.cropper.CropImageView
import com.canhub.cropper.*
import com.google.android.material.appbar.MaterialToolbar
import app.binding.views.ScreenBinding

class ImageEditorMenuHandler(
    private val binding: ScreenBinding,
    private val activity: ImageEditorActivity,
) : Toolbar.OnMenuItemClickListener, CropImageView.OnCropImageCompleteListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.delete_menu) {
            // The dialog built through th.b_2 gets the delete title and text, a
            // DeleteConfirmListener for one button and an ExitDialogListener for the other.
            val builder = th.b_2(activity)
            builder.d(activity.resources.getString(R.string.delete_image_title))
            builder.a.f = activity.resources.getString(R.string.delete_image_text)
            builder.b(DeleteConfirmListener(1))
            builder.c(ExitDialogListener(activity, 0))
            builder.a()
        } else {
            if (itemId == R.id.crop_menu) {
                val booleanValue: Boolean = (binding.holder as CropImageView).T
                if (!booleanValue) {
                    activity.viewModel.isSaving.k(true)
                }
            } else if (itemId == R.id.rotate_menu) {
                (binding.listView as MaterialToolbar).menu.findItem(R.id.rotate_menu).setEnabled(false)
                val cropView = binding.holder as CropImageView
                cropView.h(-90)
                // The rotate item stays disabled until onCropImageComplete enables it again, which
                // keeps a second rotation from starting before the first one finishes.
                CropImageViewStatics.d(cropView)
            }
        }
        // Returning true marks every click as handled, including items that match no branch.
        return true
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A null result bitmap skips saving, but the view reset below still runs.
        if ((result.F as Bitmap?) != null) {
            val selected = activity.viewModel.selectedEditView.d() as ImageEdit?
            if (selected?.imageFile != null) {
                activity.viewModel.selectedEditView.d().let { sel ->
                    (sel as ImageEdit?)?.imageFile?.let { activity.viewModel.updatePhotoFile(it) }
                }
                (result.E as Uri?)?.let { uri ->
                    activity.viewModel.applyPhotoUri(uri)
                }
            } else {
                em.z_2.u(h2.c0_2.j(activity), activity.dispatchers.io, null, CropResultJob(activity, result, null), 2)
            }
        }
        val cropView = binding.holder as CropImageView
        // The !! assumes the cropper already holds its options object, and it throws otherwise.
        val options = cropView.C!!
        options.setAspectRatioX(1)
        options.setAspectRatioY(1)
        cropView.setFixedAspectRatio(false)
        activity.viewModel.isSaving.k(false)
        (binding.listView as MaterialToolbar).menu.findItem(R.id.rotate_menu).setEnabled(true)
        return
    }
}
