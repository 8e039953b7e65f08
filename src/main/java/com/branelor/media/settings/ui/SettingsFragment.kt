/*
 * Builds the settings screen: onCreateView inflates a view binding, then onViewCreated fills the
 * rows from the MainViewModel's LiveData and flows. Every observer and collector is tied to the
 * view lifecycle owner, so updates stop when the view is destroyed. Row taps either move to
 * another destination in the navigation graph or open a web page through an ACTION_VIEW intent.
 * The logout tap depends on the view model: with auto-login enabled it goes to PIN setup,
 * otherwise it asks the view model to log out.
 */
package com.branelor.media.settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import extensions.collectWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import com.branelor.chippewahillsmi.databinding.SettingsFragmentBinding
import extensions.collectWithLifecycle as collectEvents
import kotlinx.coroutines.launch
import app.settings.MainViewModel
import app.settings.SettingsClickListener
import flows.collectOnLifecycle
import settings.ActionsCollector
import ui.ClickListenerAdapter

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    val viewModel: MainViewModel by viewModels()

    private var binding: SettingsFragmentBinding? = null
    /**
     * This is lateinit, so it must be assigned before onViewCreated reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versionName: String

    // The pages the help, terms of use and privacy policy rows open (the help centre in the app's language)
    private val helpUrl get() = getString(R.string.help_url).replace("%en", viewModel.getCurrentLocale().code)
    private val termsOfUseUrl get() = getString(R.string.terms_of_use_url)
    private val privacyPolicyUrl get() = getString(R.string.privacy_policy_url)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself; the
        // binding is kept so onViewCreated can reach the views.
        return SettingsFragmentBinding
            .inflate(layoutInflater, container, false)
            .let {
                binding = it
                it.root
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, not once per fragment instance.
        viewModel.analytics.trackSettingsSectionViewed()

        // All view wiring is inside binding?.apply, so it is skipped when binding is null;
        // onCreateView sets binding before this method runs.
        binding?.apply {
            versionNumber.text = getString(R.string.app_version_name, versionName)

            // One visibility flag drives both the user block and the notifications row.
            viewModel.userSectionVisibility.collectWhenStarted(viewLifecycleOwner) { visible ->
                clUser.isVisible = visible
                cvNotifications.isVisible = visible
            }

            // The button is disabled while loggingOut is true, so repeated taps during a logout
            // are ignored.
            viewModel.loggingOutState.observe(viewLifecycleOwner) { loggingOut ->
                logoutButton.isEnabled = !loggingOut
            }

            viewSeparator.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary_alpha_10
                )
            )

            toolbar.setNavigationOnClickListener {
                onBackClick()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // This collects for as long as the view's lifecycleScope lives. Both text fields
                // are string resource IDs. With 0 or 1 organizations, the default-school row is
                // hidden and the myOrganizations text is shown. With 3 organizations, the row is
                // visible and the organizationCounter text is used.
                viewModel.myOrganizationsUiState.collect { currentUiState ->
                    if (currentUiState.organizations.size <= 1) {
                        cvDefaultSchool.isVisible = false
                        tvMyOrganizationsCount.text = getString(currentUiState.myOrganizations)
                    } else {
                        cvDefaultSchool.isVisible = true
                        tvMyOrganizationsCount.text = getString(currentUiState.organizationCounter)
                    }
                }
            }

            viewModel.firstOrganization.observe(viewLifecycleOwner) {
                // The logo URL is loaded only when it is non-null and non-empty. A null
                // organization, a null logo or an empty logo makes takeIf or the safe call yield
                // null, and the elvis branch then loads ic_default_school.
                it?.takeIf { it.schoolLogo?.isNotEmpty() == true }?.run {
                    Glide.with(ivRoomsMenuUserProfilePicture)
                        .load(schoolLogo.orEmpty())
                        .into(ivRoomsMenuUserProfilePicture)
                }
                    ?: kotlin.run {
                        Glide.with(ivRoomsMenuUserProfilePicture)
                            .load(R.drawable.ic_default_school)
                            .into(ivRoomsMenuUserProfilePicture)
                    }
            }

            logoutButton.setOnClickListener {
                onLogoutClick()
            }

            // Observed only to keep the source active.
            viewModel.sessionState.observe(viewLifecycleOwner) { }

            // An empty school name falls back to the app_client string.
            viewModel.defaultSchoolName.observe(viewLifecycleOwner) { schoolName ->
                tvDefaultSchoolName.text = schoolName.ifEmpty { getString(R.string.app_client) }
            }

            // Collected only to keep the source active.
            viewModel.refreshEvents.collectWhenStarted(viewLifecycleOwner) { }

            viewModel.userFullName.collectWhenStarted(viewLifecycleOwner) { userFullName ->
                tvRoomsMenuUserName.text = userFullName
            }

            cvNotifications.setOnClickListener {
                onNotificationsClick()
            }

            // These three rows wrap their handlers in ClickListenerAdapter, while the other rows
            // pass a plain lambda.
            cvDefaultLanguage.setOnClickListener(ClickListenerAdapter {
                onDefaultLanguageClick()
            })

            cvDefaultSchool.setOnClickListener(ClickListenerAdapter {
                onDefaultSchoolClick()
            })

            cvMyOrganizations.setOnClickListener(ClickListenerAdapter {
                onMyOrganizationsClick()
            })

            helpContainer.setOnClickListener {
                onHelpClick()
            }

            cvTermsOfUse.setOnClickListener {
                SettingsClickListener(this@SettingsFragment, 2).onClick(it)
            }

            privacyPolicyContainer.setOnClickListener {
                onPrivacyPolicyClick()
            }

            // Observed only to keep the source active.
            viewModel.settingsState.observe(viewLifecycleOwner) { }

            viewModel.currentLocale.observe(viewLifecycleOwner) { appLocale ->
                tvDefaultLanguageName.text = appLocale.displayName
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.userContactInfo.collect { contactInfo ->
                    tvRoomsMenuUserContactInfo.text = contactInfo
                }
            }
        }
        // These two subscriptions are outside the binding block, so they are registered even when
        // binding is null.
        viewModel.events.collectOnLifecycle(viewLifecycleOwner, ActionsCollector(this, null))
        // Each emission builds and shows a new dialog. flagUsedInWebSnackBar is read when the
        // event arrives, so the message shows its value at that moment.
        viewModel.flagRemovedFlow.collectEvents(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog
            )
                .setMessage(
                    getString(
                        R.string.dialog_message_flag_removed,
                        viewModel.flagUsedInWebSnackBar
                    )
                )
                .show()
        }
    }

    private fun onBackClick() {
        // This returns to the previous destination on the navigation back stack.
        findNavController().popBackStack()
    }

    private fun onNotificationsClick() {
        findNavController().navigate(R.id.notificationsSettingsFragment)
    }

    private fun onMyOrganizationsClick() {
        findNavController().navigate(R.id.fragmetn_organizations)
    }

    private fun onDefaultSchoolClick() {
        findNavController().navigate(R.id.tenantSelectionFragment)
    }

    private fun onDefaultLanguageClick() {
        findNavController().navigate(R.id.fragment_default_settings_language)
    }

    /**
     * helpUrl is a getter, so each tap replaces every "%en" in the help URL with the locale code
     * current at that moment.
     */
    private fun onHelpClick() =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))

    private fun onTermsOfUseClick() =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsOfUseUrl)))

    private fun onPrivacyPolicyClick() =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))

    /**
     * With auto-login enabled, the tap goes to the PIN setup destination and performLogout is not
     * called here. Otherwise the view model starts the logout directly.
     */
    private fun onLogoutClick() {
        if (viewModel.isAutoLoginEnabled) {
            findNavController().navigate(R.id.pinSetupFragment)
        } else {
            viewModel.performLogout()
        }
    }
}
