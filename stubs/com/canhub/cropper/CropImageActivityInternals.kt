// Stands in for CropImageActivity's private members under the short names R8 gave them, as its picked-image result
// callback (merged into ActionDispatcher's last activity-result case) uses them: b0 is cropImageUri, d0 is
// cropImageView; each hands on to the real field by reflection.
package com.canhub.cropper

import android.net.Uri

private fun field(name: String) = CropImageActivity::class.java.getDeclaredField(name).apply { isAccessible = true }

/** cropImageUri */
var CropImageActivity.b0: Uri?
    get() = field("cropImageUri").get(this) as Uri?
    set(value) = field("cropImageUri").set(this, value)

/** cropImageView */
val CropImageActivity.d0: CropImageView?
    get() = field("cropImageView").get(this) as CropImageView?
