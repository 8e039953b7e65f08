/*
 * Collects the fragment's countryListState and hands each list to CountryCodesCollector.
 * collectLatest cancels an unfinished hand-off when a newer list arrives.
 */
package app.auth.countryselector

import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import kotlinx.coroutines.flow.collectLatest

internal class CountryCodeSelectorObserver(
    private val fragment: CountryCodeSelectorFragment
) {
    suspend fun observe() {
        val viewModel =
            fragment.countryList
        viewModel.countryListState.collectLatest { CountryCodesCollector(fragment).collect(it) }
    }
}
