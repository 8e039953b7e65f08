package com.branelor.auth.login.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import android.webkit.ValueCallback
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.auth.countryselector.HaveData
import app.auth.countryselector.LoginCallback
import app.auth.countryselector.LoginClickListener
import app.auth.countryselector.LoginStateHandler
import app.auth.countryselector.LoginViewModel2
import app.auth.countryselector.LoginWebViewClient
import app.auth.countryselector.noRoomsDialogCoroutine
import app.auth.countryselector.staffUserDialogCoroutine
import app.auth.countryselector.TermsOfUsePending
import app.login.countrycode.LoginPagerAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import app.model2.AuthMethod
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.Message
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.LoginFragmentBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import viewmodel.LoginEvent
import viewmodel.LoginViewModel

/**
 * The sign-in screen a signed-out user lands on: two pages in tabs, user name and password
 * (LoginUserPasswordFragment) and phone number (LoginPhoneFragment), which share [viewModel]; the country
 * code picker (CountryCodeSelectorFragment) for the phone number; the card for the code sent to the phone;
 * the forgotten-password card. Signed in, it goes on to the terms of use when they are pending, else home.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    companion object {
        /** The fragment result the country code picker answers with; its bundle holds the CountryCode under [SELECTED_COUNTRY]. */
        const val COUNTRY_CODE_REQUEST_KEY = "country_code_selector"
        const val SELECTED_COUNTRY = "selectedCountry"
        private const val CODE_LENGTH = 6
    }

    val viewModel: LoginViewModel by viewModels()

    /** The terms-of-use view model: signing out from the staff-user notice (staffUserDialogCoroutine). */
    val loginViewModel: app.auth.countryselector.LoginViewModel by viewModels()

    /**
     * The single sign-on web flow's view model: the tokens the sign-in service hands back sign the user in
     * ([LoginWebViewClient]), then on to the app. Made when the flow first opens ([webViewClient]).
     */
    val signInViewModel: LoginViewModel2 by viewModels()

    private var viewWebViewClient: LoginWebViewClient? = null

    /** The sign-in web view's client, made (and the web view set up) when the single sign-on flow first opens on the current view. */
    val webViewClient: LoginWebViewClient
        get() = viewWebViewClient ?: startWebSignIn().also { viewWebViewClient = it }

    /** Whether the sign-in card shows, as the last sign-in state update set it (LoginStateHandler). */
    val loginVisibilityState = LoginVisibilityState()

    class LoginVisibilityState {
        val visible = MutableStateFlow<Boolean?>(null)
        fun update(isVisible: Boolean?) {
            visible.value = isVisible
        }
    }

    /** Whether Safe Browsing guards the sign-in web view (LoginCallback reports it once started). */
    var safeBrowsingEnabled = false
        private set

    var binding: LoginFragmentBinding? = null

    val loginBinding: LoginFragmentBinding
        get() = binding!!

    /** Back closes the code or forgotten-password card first. */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoginFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewWebViewClient = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = loginBinding
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val pagerAdapter = LoginPagerAdapter(this, false)
        binding.loginViewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.loginTabLayout, binding.loginViewPager) { tab, position ->
            val page = pagerAdapter.createFragment(position)
            tab.setText(if (page is LoginPhoneFragment) R.string.login_tab_phone else R.string.login_tab_user_name)
        }.attach()
        binding.loginTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showCountryCode(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        showCountryCode(binding.loginTabLayout.selectedTabPosition)
        binding.countryCodeBtn.setOnClickListener { viewModel.selectCountryCode() }

        binding.codeInput.addTextChangedListener {
            binding.submitButton.isEnabled = it?.length == CODE_LENGTH
        }
        binding.submitButton.setOnClickListener(LoginClickListener(this, 2))
        binding.ssoLoginBtn.setOnClickListener(LoginClickListener(this, 0))
        binding.dontReceiveCode.setOnClickListener { viewModel.resendCode() }

        viewModel.getRememberedUsername()?.takeIf { '@' in it }?.let { binding.emailInput.setText(it) }
        binding.resetPasswordBtn.setOnClickListener { viewModel.resetPassword(binding.emailInput.text?.toString().orEmpty()) }
        binding.cancelResetBtn.setOnClickListener { viewModel.cancelForgotPassword() }

        parentFragmentManager.setFragmentResultListener(COUNTRY_CODE_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            BundleCompat.getParcelable(result, SELECTED_COUNTRY, CountryCode::class.java)
                ?.let { viewModel.onCountryCodeSelected(it) }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.loginFormState.collect { state ->
                        binding?.progressIndicatorContainer?.isVisible = state.isLoading
                    }
                }
                launch {
                    combine(viewModel.showOtpCard, viewModel.showForgotPassword) { otp, forgot -> otp to forgot }
                        .collect { (otp, forgot) ->
                            val binding = binding ?: return@collect
                            setViewVisible(binding.cvAuthCode, otp)
                            setCardVisible(binding.cvForgotPassword, forgot)
                            setCardVisible(binding.cvLogin, !otp && !forgot)
                            backPressCallback.isEnabled = otp || forgot
                            if (otp) binding.codeInput.text?.clear()
                        }
                }
                launch {
                    combine(viewModel.authMethod, viewModel.smsPhone) { method, phone -> method to phone }
                        .collect { (method, phone) ->
                            val binding = binding ?: return@collect
                            if (method == AuthMethod.EMAIL) {
                                binding.authCodeMessage.text = getString(R.string.auth_code_email_message)
                                binding.dontReceiveCode.text = getString(R.string.dont_receive_email)
                            } else {
                                binding.authCodeMessage.text = getString(R.string.auth_code_sms_message, phone.orEmpty())
                                binding.dontReceiveCode.text = getString(R.string.dont_receive_sms)
                            }
                        }
                }
                launch {
                    viewModel.countryCode.collect { country ->
                        val button = binding?.countryCodeBtn ?: return@collect
                        button.text = country.countryCodeNumber
                        if (country.flagDrawable != 0) button.setIconResource(country.flagDrawable) else button.icon = null
                    }
                }
                launch { viewModel.errorMessage.collect { showMessage(Message(it)) } }
                launch { viewModel.notifications.collect { showMessage(it) } }
                launch { viewModel.events.collect { onEvent(it) } }
                launch { viewModel.showSocialLogin.collect { LoginStateHandler(this@LoginFragment, 5)(it) } }
                launch { viewModel.socialLoginUrl.collect { LoginStateHandler(this@LoginFragment, 6)(it) } }
            }
        }
    }

    private fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.SelectCountryCode -> findNavController().navigate(
                R.id.countryCodeSelectorFragment,
                bundleOf(
                    "countries" to event.countries.toTypedArray<Parcelable>(),
                    SELECTED_COUNTRY to event.selected,
                )
            )

            is LoginEvent.SignedIn -> findNavController().navigate(
                if (event.pendingTermsOfUse) R.id.termsOfUseFragment else R.id.homeFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
            )
        }
    }

    fun onSafeBrowsingInitialized(enabled: Boolean) {
        safeBrowsingEnabled = enabled
    }

    /** Sets the sign-in web view up for the single sign-on flow, and follows where the flow's sign-in leads. */
    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    private fun startWebSignIn(): LoginWebViewClient {
        val client = LoginWebViewClient(signInViewModel)
        loginBinding.wvSocialLogin.settings.javaScriptEnabled = true
        loginBinding.wvSocialLogin.settings.domStorageEnabled = true
        loginBinding.wvSocialLogin.webViewClient = client
        if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
            @Suppress("UNCHECKED_CAST")
            WebViewCompat.startSafeBrowsing(requireContext(), LoginCallback(0, this) as ValueCallback<Boolean>)
        }
        signInViewModel.loading.observe(viewLifecycleOwner) { LoginStateHandler(this, 0)(it) }
        signInViewModel.errorMessage.observe(viewLifecycleOwner) { LoginStateHandler(this, 1)(it) }
        signInViewModel.dialogMessage.observe(viewLifecycleOwner) { LoginStateHandler(this, 2)(it) }
        // The rooms access checks after the flow's sign-in: staff users and users without rooms access get their notice.
        viewLifecycleOwner.lifecycleScope.launch { signInViewModel.accountLinkingEvents.collect { staffUserDialogCoroutine(this@LoginFragment) } }
        viewLifecycleOwner.lifecycleScope.launch { signInViewModel.accountSetupEvents.collect { noRoomsDialogCoroutine(this@LoginFragment) } }
        signInViewModel.navigation.observe(viewLifecycleOwner) { event ->
            if (event == HaveData) {
                viewModel.showSocialLogin.value = false
                findNavController().navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
            }
            if (event == TermsOfUsePending) {
                viewModel.showSocialLogin.value = false
                findNavController().navigate(R.id.termsOfUseFragment, null, NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build())
            }
        }
        return client
    }

    /** The country code button shows on the phone page only. */
    private fun showCountryCode(position: Int) {
        val binding = binding ?: return
        val adapter = binding.loginViewPager.adapter as? LoginPagerAdapter
        binding.countryCodeBtn.isVisible =
            position >= 0 && adapter != null && adapter.createFragment(position) is LoginPhoneFragment
    }

    private fun showMessage(message: Message) {
        val root = binding?.root ?: return
        val duration = if (message.remainMillis > 1L) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        Snackbar.make(root, message.desc, duration).show()
    }

    fun setCardVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setViewVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }

}
