/*
 * Shows a bottom sheet with a camera card and a gallery card, and reports the tapped one as an
 * ImagePickerOption. The owner assigns onSelectedOption, and its setter rebuilds listener so that
 * the card click handlers, which always go through listener, call the new function. onCreateDialog
 * inflates the layout, confirms the required views exist and builds the binding. It then sets the
 * layout as the dialog content and attaches handlers that notify the listener and then dismiss the
 * sheet. A missing view makes onCreateDialog throw.
 */
package com.branelor.imageeditor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import app.imageeditor.ImagePickerOption
import photoinput.EditorInputListener
import viewbindings.FragmentChooseInputPhotoBinding

class ChooseInputPhotoBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The default listener reads onSelectedOption at click time, so it reaches whatever handler is
     * current. Until one is assigned, the default handler returns null and nothing happens.
     */
    var listener: EditorInputListener = object : EditorInputListener {
        override fun onOpenCameraClicked() { onSelectedOption.invoke(ImagePickerOption.CAMERA) }
        override fun onOpenGalleryClicked() { onSelectedOption.invoke(ImagePickerOption.GALLERY) }
    }
    lateinit var binding: FragmentChooseInputPhotoBinding

    /** The owner's choice handler (ImageEditorActionHandler kind 4); the listener hands the chosen source to it. */
    var onSelectedOption: kotlin.jvm.functions.Function1<in ImagePickerOption, Any?> =
        object : kotlin.jvm.functions.Function1<ImagePickerOption, Any?> { override fun invoke(p1: ImagePickerOption): Any? = null }
        set(value) {
            // The field is stored before listener is rebuilt. The rebuilt listener captures this
            // exact value.
            field = value
            // Any listener assigned directly before this point is replaced. Assigning
            // onSelectedOption afterwards discards a custom listener.
            listener = object : EditorInputListener {
                override fun onOpenCameraClicked() { value.invoke(ImagePickerOption.CAMERA) }
                override fun onOpenGalleryClicked() { value.invoke(ImagePickerOption.GALLERY) }
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.fragment_choose_input_photo, null, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.openCamera
        val openCamera = c_2.t(R.id.openCamera, view) as MaterialCardView?
        if (openCamera != null) {
            missingId = R.id.openGallery
            val openGallery = c_2.t(R.id.openGallery, view) as MaterialCardView?
            if (openGallery != null) {
                missingId = R.id.tv_title
                // The title view is only checked for presence and is not kept in the binding.
                if (c_2.t(R.id.tv_title, view) as TextView? != null) {
                    val layout = view as ConstraintLayout
                    binding = FragmentChooseInputPhotoBinding(layout, openCamera, openGallery, 1)

                    // The layout goes straight into the dialog, so this fragment supplies its
                    // content here rather than through a separate view.
                    bottomSheetDialog.setContentView(layout)

                    binding.cvOpenCamera.apply {
                        this.setOnClickListener {
                            // listener is read when the click happens, so later assignments still
                            // take effect. The choice is reported before the sheet is dismissed.
                            listener.onOpenCameraClicked()
                            this@ChooseInputPhotoBottomSheetDialog.dismiss()
                        }
                    }

                    binding.cvOpenGallery.apply {
                        this.setOnClickListener {
                            listener.onOpenGalleryClicked()
                            this@ChooseInputPhotoBottomSheetDialog.dismiss()
                        }
                    }

                    return bottomSheetDialog
                }
            }
        }
        // The message names the first required view whose lookup came back null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
