package countryselector

import androidx.navigation.fragment.findNavController
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// TermsOfUseFragment: the user declined the terms (back or close): sign out, back to the sign-in screen.
class ObserveSelectedCoroutine(
    private val fragment: TermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.findNavController().navigateUp()
    }
}
