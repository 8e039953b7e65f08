/*
 * Error handler for ResultUtils.handle that does the same for every type: it clears the loading
 * flag, then publishes the general error string to the error state in a ClassesUiState built with
 * false.
 */
package app.auth.countryselector

import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R

class LoginErrorAction(private val context: LoginViewModel, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            else -> {
                context.setLoading(false)
                val errorMessage = context.context.getString(R.string.general_error)
                context._errorState.value = ClassesUiState(errorMessage, false)
            }
        }
    }
}
