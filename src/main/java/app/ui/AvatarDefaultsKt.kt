package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Loads [avatarUrl] into this view, cropped to a circle. While it loads, or when there is no
 * picture, the view shows the first letters of up to two words of [fullName] on a colored disc.
 * [placeHolderBackgroundColor] and [placeHolderFontColor] are color resources; when null the
 * theme's colorOnPrimary (disc) and colorPrimary (letters) are used. [defaultsMask] is the mask of
 * the arguments left at their defaults (bit 3: background, bit 4: font), as the callers pass it.
 */
fun ImageView.loadColoredAvatarDefaults(
    avatarUrl: String?,
    fullName: String?,
    placeHolderBackgroundColor: Int? = null,
    placeHolderFontColor: Int? = null,
    defaultsMask: Int = 0,
) {
    val background = placeHolderBackgroundColor.takeIf { defaultsMask and 8 == 0 }
        ?.let { context.getColor(it) }
        ?: themeColor(com.branelor.chippewahillsmi.R.attr.colorOnPrimary)
    val font = placeHolderFontColor.takeIf { defaultsMask and 16 == 0 }
        ?.let { context.getColor(it) }
        ?: themeColor(android.R.attr.colorPrimary)
    val initials = avatarInitials(fullName)
    val placeholder = if (initials.isNotEmpty()) InitialsDrawable(initials, background, font) else null
    Glide.with(context)
        .load(avatarUrl)
        .circleCrop()
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

/** The same as [ImageView.loadColoredAvatarDefaults], with the view as first argument. */
@JvmName("loadColoredAvatarDefaultsInto")
fun loadColoredAvatarDefaults(
    view: ImageView,
    avatarUrl: String?,
    fullName: String?,
    placeHolderBackgroundColor: Int? = null,
    placeHolderFontColor: Int? = null,
    defaultsMask: Int = 0,
) = view.loadColoredAvatarDefaults(avatarUrl, fullName, placeHolderBackgroundColor, placeHolderFontColor, defaultsMask)

/** First letters of up to two words of [name], upper-cased ("Jane Doe" -> "JD"). */
internal fun avatarInitials(name: String?): String =
    (name ?: "").trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .take(2)
        .joinToString("") { it.first().toString() }
        .uppercase(Locale.getDefault())

private fun ImageView.themeColor(attr: Int): Int {
    val value = TypedValue()
    return if (context.theme.resolveAttribute(attr, value, true)) {
        if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    } else {
        0
    }
}

/** A disc of [background] color with [initials] centered in [textColor]. */
private class InitialsDrawable(
    private val initials: String,
    background: Int,
    textColor: Int,
) : Drawable() {
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = background }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = minOf(b.width(), b.height()) / 2f
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, discPaint)
        textPaint.textSize = radius * 0.8f
        val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(initials, b.exactCenterX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        discPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        discPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
