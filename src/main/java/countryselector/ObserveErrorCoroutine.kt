package countryselector

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat.model2.ClassesUiState
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// TermsOfUseFragment: the view model's one-shot events: a message (a request failed) is shown; Unit, posted once
// the user declined the terms and was signed out, takes the screen back.
class ObserveErrorCoroutine(
    private val fragment: TermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<ClassesUiState> {
    override suspend fun emit(value: ClassesUiState) {
        when (val content = value.getContentIfNotHandled()) {
            is String -> fragment.context?.let { Toast.makeText(it, content, Toast.LENGTH_LONG).show() }
            Unit -> fragment.findNavController().navigateUp()
        }
    }
}
