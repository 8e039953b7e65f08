package com.branelor.forms.ui.details.answeroptions

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to confirm with a dialog: [title] and [message], a negative button that only closes it and a
 * positive one that runs [positiveButtonAction].
 */
fun openDialog(
    context: Context,
    title: String,
    message: String,
    negativeButtonMessage: String,
    positiveButtonMessage: String,
    positiveButtonAction: () -> Unit,
) {
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeButtonMessage) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(positiveButtonMessage) { _, _ -> positiveButtonAction() }
        .show()
}
