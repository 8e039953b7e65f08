package countryselector

import androidx.navigation.fragment.findNavController
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// TermsOfUseFragment: once the terms are accepted the screen closes.
class ObserveTermsAcceptedCoroutine(
    private val fragment: TermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.findNavController().navigateUp()
    }
}
