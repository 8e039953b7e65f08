package countryselector

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// TermsOfUseFragment: once the terms are accepted the screen closes and the signed-in user goes on to home
// (as the sign-in screen sends a user with no terms pending).
class ObserveTermsAcceptedCoroutine(
    private val fragment: TermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.findNavController().navigate(R.id.homeFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.termsOfUseFragment, true).build())
    }
}
