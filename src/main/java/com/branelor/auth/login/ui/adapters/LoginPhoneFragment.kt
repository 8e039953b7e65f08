/*
 * Shows the phone-number login screen and feeds it into a LoginViewModel shared with the parent
 * fragment. When the view is created, it builds the country list from string-array resources,
 * stores it in the view model and selects the entry whose ISO code matches Locale.US. Typed text
 * goes to the phone flow, and the send button calls phoneSubmit. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.branelor.auth.login.ui.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import com.branelor.chippewahillsmi.databinding.PhoneLoginViewBinding
import app.utils.AppLogger
import viewmodel.LoginViewModel
import java.util.Locale

@AndroidEntryPoint
class LoginPhoneFragment : Hilt_LoginPhoneFragment() {

    /**
     * Scoped to the parent fragment, so sibling login fragments read and write the same state.
     */
    private val viewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PhoneLoginViewBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    internal var binding: PhoneLoginViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            val countriesList = prepareCountriesList(context = requireContext())
            defaultCountry.value = countriesList
            // Logs each entry it checks. If no entry has the code "US", countryCode keeps its
            // previous value.
            countriesList.find {
                AppLogger.d("Filter Country: $it")
                it.countryCode == Locale.US.country
            }?.let { countryCode.value = it }
        }

        binding?.phoneNumberEt
            ?.addTextChangedListener {
                // tryEmit never suspends. It returns false instead of waiting when the flow cannot
                // take the value at once.
                viewModel.phone.tryEmit(it.toString())
            }

        binding?.sendAuthCodeBtn?.setOnClickListener { viewModel.phoneSubmit() }
    }

    private fun prepareCountriesList(context: Context): MutableList<CountryCode> {
        context.let { context ->
            val flags: List<Int> = listOf(R.drawable.flag_us)
            val extensions: Array<String> =
                context.resources.getStringArray(R.array.country_extensions_by_country_code)
            val names: Array<String> =
                context.resources.getStringArray(R.array.country_names_by_code)
            val isoCodes: Array<String> =
                context.resources.getStringArray(R.array.country_codes_a_z)
            val details = mutableListOf<CountryCode>()

            // Entries are paired by index, so the flags list and all three string arrays must be
            // aligned and at least as long as names.
            names.forEachIndexed { index, item ->
                details.add(
                    CountryCode(
                        name = item,
                        flagDrawable = flags[index],
                        countryCodeNumber = extensions[index],
                        countryCode = isoCodes[index]
                    )
                )
            }

            return details
        }
    }
}
