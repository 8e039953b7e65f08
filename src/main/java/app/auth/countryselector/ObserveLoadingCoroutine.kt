/*
 * Combines the view model's termsAccepted and checked flows and calls showLoading with each latest
 * pair, suspending until the collection is cancelled.
 */
package app.auth.countryselector

import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun TermsOfUseFragment.observeLoading() {
    combine(viewModel.termsAccepted, viewModel.checked) { progressLeft, buttonText ->
        showLoading(progressLeft, buttonText)
    }.collect()
}
