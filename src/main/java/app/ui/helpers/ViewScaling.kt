package app.ui.helpers

/** Density conversions of the settings' profile picture (UserProfileBinder): dp to pixels on the device's density (app.utils.dpToPx). */
object ViewScaling {
    @JvmStatic
    fun dpToPx(dp: Int): Int = app.utils.dpToPx(dp)
}
