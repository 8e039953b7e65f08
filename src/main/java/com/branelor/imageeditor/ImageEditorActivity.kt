package com.branelor.imageeditor

import androidx.activity.viewModels
import app.imageeditor.ImageEditorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's image editor (declared in the manifest, opened by com.launchdarkly.sdk.android.ImagePickerIntentFactory
 * from the attachments sheet). Only what its callers use is here: its view model, whose edits the description
 * field's watcher (app.attachments.MultiFieldTextWatcher, case 9) updates.
 */
@AndroidEntryPoint
class ImageEditorActivity : Hilt_ImageEditorActivity() {

    internal val viewModel: ImageEditorViewModel by viewModels()
}
