package app.colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/** Colour helpers for the Compose screens. */
object ColorUtils {
    /** The app's colour resource [id] (as the theme resolves it for [context]) as a Compose [Color]. */
    fun colorResource(context: Context, @ColorRes id: Int): Color = Color(ContextCompat.getColor(context, id))
}
