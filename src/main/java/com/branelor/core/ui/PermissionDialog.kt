package com.branelor.core.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.PermissionDialogAction

/**
 * The app's consent dialog (image access and other permissions): a title, a message, an accept and a deny
 * button. [primaryAction] runs on accept, [secondaryAction] on deny (PermissionDialogAction cases 0 and 1),
 * then the dialog closes.
 */
class PermissionDialog : DialogFragment() {

    var primaryAction: () -> Unit = {}
    var secondaryAction: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getInt(OK)) { _, _ -> PermissionDialogAction(this, 0).invoke() }
            .setNegativeButton(args.getInt(CANCEL)) { _, _ -> PermissionDialogAction(this, 1).invoke() }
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
    }
}
