package settings

import app.settings.TermsOfUseHtmlLoader
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// ConsultTermsOfUseFragment: each HTML of the terms is loaded into the web view.
class TermsOfUseHtmlCollector(
    private val fragment: ConsultTermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) TermsOfUseHtmlLoader(fragment).load(value)
    }
}
