/*
 * Shows a message as an error snackbar on the given ComposeView and serves as a (String) -> Unit
 * callback; every kind value takes the same path.
 */
package app.auth.countryselector

import androidx.compose.ui.platform.ComposeView
import app.ui.showErrorSnackbar

internal class ComposeTextSetter(
    private val view: ComposeView,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (kind) {
            0 ->
                view.showErrorSnackbar(message)

            else -> view.showErrorSnackbar(message)
        }
    }
}
