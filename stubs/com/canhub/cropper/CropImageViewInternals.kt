// Stands in for CropImageView's members under the short names R8 gave them, as the image editor
// (app.imageeditor: its view binder, menu handler and bitmap target) calls them; each hands on to the real
// member (by reflection for the private fields and the library's internal CropOverlayView): C is the crop
// overlay (mCropOverlayView, held in a CropOverlayHandle), T isShowCropOverlay, b() clearImage(), h(degrees)
// rotateImage(degrees); the static accessors (CropImageViewStatics, the companion being internal) e(view)
// originalBitmap and d(view) croppedImageAsync() with its defaults; on the crop result, F is bitmap and E
// uriContent. The Java-style setters the editor calls on the Kotlin properties (setShowCropOverlay,
// setGuidelines) hand on to those properties.
package com.canhub.cropper

import android.graphics.Bitmap
import android.net.Uri

private fun cropField(name: String) = CropImageView::class.java.getDeclaredField(name).apply { isAccessible = true }

/** mCropOverlayView */
val CropImageView.C: CropOverlayHandle?
    get() = (cropField("mCropOverlayView").get(this) as android.view.View?)?.let { CropOverlayHandle(it) }

/** The crop overlay (the library's internal CropOverlayView): the members the editor calls, by reflection. */
class CropOverlayHandle(private val overlay: android.view.View) {
    private fun call(name: String, type: Class<*>, value: Any?) {
        overlay.javaClass.getMethod(name, type).invoke(overlay, value)
    }

    fun setInitialCropWindowRect(rect: android.graphics.Rect?) = call("setInitialCropWindowRect", android.graphics.Rect::class.java, rect)

    fun setAspectRatioX(x: Int) = call("setAspectRatioX", Int::class.javaPrimitiveType!!, x)

    fun setAspectRatioY(y: Int) = call("setAspectRatioY", Int::class.javaPrimitiveType!!, y)
}

/** isShowCropOverlay */
val CropImageView.T: Boolean
    get() = isShowCropOverlay

/** clearImage() */
fun CropImageView.b() = clearImage()

/** rotateImage(degrees) */
fun CropImageView.h(degrees: Int) = rotateImage(degrees)

object CropImageViewStatics {
    /** The image shown (originalBitmap), null while the view has none. */
    @JvmStatic
    fun e(view: CropImageView): Bitmap? = cropField("originalBitmap").get(view) as Bitmap?

    /** croppedImageAsync() with every argument defaulted. */
    @JvmStatic
    fun d(view: CropImageView) = view.croppedImageAsync()
}

fun CropImageView.setShowCropOverlay(show: Boolean) {
    isShowCropOverlay = show
}

fun CropImageView.setGuidelines(guidelines: CropImageView.Guidelines) {
    this.guidelines = guidelines
}

/** bitmap */
val CropImageView.CropResult.F: Bitmap?
    get() = bitmap

/** uriContent */
val CropImageView.CropResult.E: Uri?
    get() = uriContent
