package countryselector

import android.widget.Toast
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// TermsOfUseFragment: a request for the terms failed; the message is shown.
class ObserveErrorCoroutine(
    private val fragment: TermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.context?.let { Toast.makeText(it, value, Toast.LENGTH_LONG).show() }
    }
}
