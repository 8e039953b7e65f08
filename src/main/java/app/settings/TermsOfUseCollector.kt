/*
 * Sends each terms-of-use HTML value to TermsOfUseHtmlLoader; collectLatest cancels a load still
 * running when a newer value arrives.
 */
package app.settings

import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import kotlinx.coroutines.flow.collectLatest

class TermsOfUseCollector(private val fragment: ConsultTermsOfUseFragment) {
    suspend fun collect() {
        fragment.termsViewModel.termsOfUseHtmlState.collectLatest { result ->
            TermsOfUseHtmlLoader(fragment).load(result)
        }
    }
}
