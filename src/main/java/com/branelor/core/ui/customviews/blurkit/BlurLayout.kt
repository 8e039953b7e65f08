package com.branelor.core.ui.customviews.blurkit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout that shows, as its background, a blurred picture of the window content behind it
 * (the sign-in dialogs lay it under their content). The picture is taken once it is laid out:
 * the activity's content is drawn downscaled, blurred, and set as the background. Where no blur
 * can be made the content shows through as it is.
 */
class BlurLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var blurRadius: Int = 12
    var downscaleFactor: Float = 0.12f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && width > 0 && height > 0) updateBlur()
    }

    /** Takes a new picture of what lies behind and blurs it into the background. */
    fun updateBlur() {
        val behind = activity()?.window?.decorView ?: return
        if (behind === rootView || behind.width == 0 || behind.height == 0) return
        val blurred = try {
            val width = (behind.width * downscaleFactor).toInt().coerceAtLeast(1)
            val height = (behind.height * downscaleFactor).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(downscaleFactor, downscaleFactor)
            behind.draw(canvas)
            blur(bitmap)
        } catch (e: Exception) {
            return // no blur here (no RenderScript): the content behind shows through
        }
        background = BitmapDrawable(resources, blurred)
    }

    private fun blur(src: Bitmap): Bitmap {
        val renderScript = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(renderScript, src)
            val output = Allocation.createTyped(renderScript, input.type)
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setRadius(blurRadius.coerceIn(1, 25).toFloat())
                setInput(input)
                forEach(output)
            }
            output.copyTo(src)
        } finally {
            renderScript.destroy()
        }
        return src
    }

    private fun activity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
