package app.ui

import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.branelor.core.ui.PermissionDialog

/**
 * Shows the app's notice and confirmation dialogs (PermissionDialog): a title, a message, an optional picture and
 * accept/deny buttons; the callback runs when the user accepts. Callers name the call show, showConfirmDialog
 * (button labels as string resources) or showDialog (one accept button).
 */
object DialogHelper {
    operator fun invoke(variant: Int) = this // ProviderFactory builds it as the release build's class: DialogHelper(16), DialogHelper(4)

    fun show(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        image: Drawable? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        right: () -> Unit = {},
    ) = showDialog(fragmentManager, title, message, image, positiveText, negativeText, 0, 0, right)

    fun showConfirmDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveButton: Int,
        negativeButton: Int,
        callback: () -> Unit,
    ) = showDialog(fragmentManager, title, message, null, null, null, positiveButton, negativeButton, callback)

    fun showDialog(
        fragmentManager: FragmentManager,
        title: String,
        description: String,
        image: Drawable? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveButton: Int = 0,
        negativeButton: Int = 0,
        positiveCallback: () -> Unit = {},
    ) {
        PermissionDialog().apply {
            arguments = bundleOf(
                PermissionDialog.TITLE to title,
                PermissionDialog.MESSAGE to description,
                PermissionDialog.OK_TEXT to positiveText,
                PermissionDialog.CANCEL_TEXT to negativeText,
                PermissionDialog.OK to positiveButton,
                PermissionDialog.CANCEL to negativeButton,
            )
            this.image = image
            primaryAction = positiveCallback
        }.show(fragmentManager, PermissionDialog::class.java.simpleName)
    }
}
