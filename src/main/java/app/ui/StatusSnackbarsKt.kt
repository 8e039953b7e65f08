package app.ui

import android.view.View
import com.branelor.chippewahillsmi.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a status snackbar with the default action and length: coloured as an error
 * when [isError], as a success otherwise. [duration] is a Snackbar length; 0 or an unknown value
 * gives the long default.
 */
fun View.showStatusSnackbarWithDefaults(
    message: String,
    isError: Boolean = false,
    duration: Int = 0,
) {
    val length = when (duration) {
        Snackbar.LENGTH_SHORT, Snackbar.LENGTH_INDEFINITE -> duration
        else -> Snackbar.LENGTH_LONG
    }
    val background = MaterialColors.getColor(
        this,
        if (isError) com.google.android.material.R.attr.colorError else R.attr.colorSuccess,
    )
    val foreground = MaterialColors.getColor(
        this,
        if (isError) com.google.android.material.R.attr.colorOnError else R.attr.colorOnSuccess,
    )
    Snackbar.make(this, message, length)
        .setBackgroundTint(background)
        .setTextColor(foreground)
        .show()
}

@JvmName("showStatusSnackbarWithDefaultsOn")
fun showStatusSnackbarWithDefaults(
    view: View,
    message: String,
    isError: Boolean = false,
    duration: Int = 0,
) = view.showStatusSnackbarWithDefaults(message, isError, duration)

/** The same, for a message that may be a string resource id or any text. */
fun showStatusSnackbarWithDefaults(
    root: View,
    snackbarMessage: Any?,
    showFirst: Boolean = false,
    messageDuration: Int = 0,
) {
    val message = when (snackbarMessage) {
        null -> return
        is Int -> root.resources.getString(snackbarMessage)
        else -> snackbarMessage.toString()
    }
    root.showStatusSnackbarWithDefaults(message, showFirst, messageDuration)
}
