package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks [titleRes]/[messageRes] with OK and Cancel; OK runs [onConfirm]. */
fun Context.createAlertDialog(titleRes: Int, messageRes: Int, onConfirm: () -> Any): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
