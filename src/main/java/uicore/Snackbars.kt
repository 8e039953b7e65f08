package uicore

import android.view.View
import app.ui.showStatusSnackbar

/**
 * The app's status snackbar as the screens' result callbacks call it (the last argument is the compiled call's
 * defaults mask): [message] on [view], shown as a failure when [isFailure].
 */
object Snackbars {
    @JvmStatic
    fun show(view: View, message: String, isFailure: Boolean, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
        view.showStatusSnackbar(message, isFailure)
    }
}
