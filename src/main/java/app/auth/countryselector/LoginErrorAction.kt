package app.auth.countryselector

import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R

class LoginErrorAction(private val context: LoginViewModel, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> context.handleResult()
            else -> {
                context.setLoading(false)
                val errorMessage = context.appContext.getString(R.string.general_error)
                context.uiMessage.value = ClassesUiState(errorMessage, false)
            }
        }
    }
}
