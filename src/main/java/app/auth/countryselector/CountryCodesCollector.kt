/*
 * Passes each emitted country list to the fragment's adapter through submitList, which replaces
 * the list the selector shows.
 */
package app.auth.countryselector

import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.adapters.CountryCode

internal class CountryCodesCollector(
    private val fragment: CountryCodeSelectorFragment
) {
    suspend fun collect(countries: List<CountryCode>) {
        fragment.adapter.submitList(countries)
    }
}
