/*
 * Keeps the selector screen's state in two StateFlows: the selected country, which starts at
 * initialCountryCode, and the list that is shown, which starts as the full countries list.
 */
package app.auth.countryselector

import androidx.lifecycle.ViewModel
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.flow.MutableStateFlow

public class CountryCodeSelectorViewModel(
    initialCountryCode: CountryCode,
    public val countries: List<CountryCode>
) : ViewModel() {
    public val selectedCountryState: MutableStateFlow<CountryCode> = MutableStateFlow(initialCountryCode)
    public val countryListState: MutableStateFlow<List<CountryCode>> = MutableStateFlow(countries)
}
