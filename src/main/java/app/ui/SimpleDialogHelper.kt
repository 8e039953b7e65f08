package app.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentManager

/**
 * The one-button notice (the settings' "configure settings" hint): [DialogHelper]'s dialog. [defaults] is the
 * release build's default-arguments mask the callers still pass; absent labels are left out.
 */
object SimpleDialogHelper {
    fun showSimple(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveText: String?,
        negativeText: String?,
        image: Drawable?,
        callback: () -> Unit,
        defaults: Int,
    ) = DialogHelper.show(fragmentManager, title, message, image, positiveText, negativeText, callback)
}
