package com.branelor.core.ui

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.PermissionDialogAction

/**
 * The app's two-button dialog (image access and notification consent, the settings' notices): a title, a message,
 * an optional picture, an accept button and, when it has a label, a deny button. [primaryAction] runs on accept,
 * [secondaryAction] on deny (PermissionDialogAction cases 0 and 1), then the dialog closes. Button labels come as
 * strings or as string resources.
 */
class PermissionDialog : DialogFragment() {

    @JvmField var primaryAction: () -> Unit = {}
    @JvmField var secondaryAction: () -> Unit = {}
    var image: Drawable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val ok = args.getString(OK_TEXT) ?: args.getInt(OK).takeIf { it != 0 }?.let { getString(it) } ?: getString(android.R.string.ok)
        val cancel = args.getString(CANCEL_TEXT) ?: args.getInt(CANCEL).takeIf { it != 0 }?.let { getString(it) }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setIcon(image)
            .setPositiveButton(ok) { _, _ -> PermissionDialogAction(this, 0).invoke() }
            .apply { if (cancel != null) setNegativeButton(cancel) { _, _ -> PermissionDialogAction(this@PermissionDialog, 1).invoke() } }
            .create()
    }

    /** Closes the dialog (DialogFragment's dismissInternal under its release-build name). */
    fun f0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else if (isAdded) dismiss()
    }

    companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val OK = "okStringId"
        const val CANCEL = "cancelStringId"
        const val OK_TEXT = "okText"
        const val CANCEL_TEXT = "cancelText"
    }
}
