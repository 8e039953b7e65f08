package app.utils

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.CountryCode

// The selection callbacks of the pickers' rows (the release build merged them into one class). 12: a country
// code picked in CountryCodeSelectorFragment: it is marked selected, handed back to the sign-in screen as the
// fragment result LoginFragment listens for, and the picker closes.
class CarouselClickListener(private val kind: Int, private val target: Any) : (CountryCode) -> Unit {

    override fun invoke(country: CountryCode) {
        when (kind) {
            12 -> {
                val fragment = target as CountryCodeSelectorFragment
                fragment.countryList.selectedCountryState.value = country
                fragment.setFragmentResult(LoginFragment.COUNTRY_CODE_REQUEST_KEY, bundleOf(LoginFragment.SELECTED_COUNTRY to country))
                fragment.dismiss()
            }
            else -> throw IllegalArgumentException("unknown selection callback $kind")
        }
    }
}
