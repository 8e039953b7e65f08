package com.launchdarkly.sdk.android

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Builds the intent that opens the app's image editor (com.branelor.imageeditor.ImageEditorActivity) from the
 * attachments sheet: to take a photo ([openCamera]) or to edit the images already picked ([images]), with at
 * most [maxImages] images and, when [altDescriptionRequired], a description asked for each. The editor answers
 * with its edits under "images" (app.intents.getImagesExtra).
 */
object ImagePickerIntentFactory {
    fun createIntent(
        fragment: Fragment,
        hasMedia: Boolean,
        multipleImages: Boolean,
        openCamera: Boolean,
        images: ArrayList<Uri>,
        maxImages: Int,
        altDescriptionRequired: Boolean,
    ): Intent = Intent().setClassName(fragment.requireContext(), "com.branelor.imageeditor.ImageEditorActivity")
        .putExtra("hasMedia", hasMedia)
        .putExtra("multipleImages", multipleImages)
        .putExtra("openCamera", openCamera)
        .putParcelableArrayListExtra("images", images)
        .putExtra("maxImages", maxImages)
        .putExtra("alt_description_required", altDescriptionRequired)
}
