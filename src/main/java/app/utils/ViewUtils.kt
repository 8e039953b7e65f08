package app.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of the screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** True for a link to a Google Drive or Google Docs file. */
fun String.isGoogleLink(): Boolean =
    startsWith("https://drive.google.com") || startsWith("https://docs.google.com")
