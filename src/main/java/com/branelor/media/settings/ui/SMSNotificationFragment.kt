/*
 * Builds a themed dialog for turning on SMS notifications, driven by the phone number held in the
 * settings view model's current section state. If that number is present, an enable panel shows it
 * formatted and the button reads "confirm"; if it is empty, a sign-up panel with a country spinner
 * and a phone field is shown instead. The view binding is stored in onCreateView and wired in
 * onViewCreated, which also observes the activity-scoped verification view model. The caller must
 * assign viewModel before the view is created and may set the three callbacks.
 */
package com.branelor.media.settings.ui

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import adapter.CountryAdapter
import app.attachments.MultiFieldTextWatcher
import app.callbacks.ConsumerFunctionAdapter
import app.callbacks.FeedRenderer
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import app.settings.SmsNotificationBinding
import app.dining.DispatchLambda
import app.settings.ContactVerificationViewModel
import app.settings.CountryCodeSelectionListener
import app.settings.CountryInfo
import app.settings.LoadState
import app.settings.SettingsViewModel
import app.settings.SmsNotificationClickListener
import app.settings.SmsNotificationClickListener2
import ui.SafeClickListener
import java.util.Locale

@AndroidEntryPoint
class SMSNotificationFragment : Hilt_SMSNotificationFragment() {
    /**
     * Assigned in onCreateView; every access below uses safe calls, so the work is skipped while
     * it is null.
     */
    var binding: SmsNotificationBinding? = null
    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and is shared
     * with the activity's other fragments.
     */
    val contactVerificationViewModel: ContactVerificationViewModel by activityViewModels()
    // The code request and the code check go through the same view model
    val verificationViewModel get() = contactVerificationViewModel
    val otpViewModel get() = contactVerificationViewModel
    var phoneNumber: String = ""
    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel
    /**
     * The callbacks default to no-ops, so a caller need set only the ones it uses.
     */
    var onDismissCallback: () -> Unit = {}
    var onEnableCallback: () -> Unit = {}
    var onVerifyCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_Branelor_BottomSheetDialog_SMSNotification
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching because the fragment manager adds the returned root itself;
        // the binding is stored before the root is returned.
        return inflater.inflate(R.layout.sms_notification_fragment, container, false).let { view ->
            SmsNotificationBinding.bind(view).also { binding = it }.root
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the activity-scoped model outlives this view, resetting here makes the next
        // showing start from the initial state, not the last result.
        contactVerificationViewModel.verificationState.value = LoadState.INITIAL_STATE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            contactVerificationViewModel.isSendingCodeView.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(16, DispatchLambda(6, this@apply))
            )

            // The view event is logged only when the user can manage notifications.
            if (viewModel.canManageNotifications) {
                viewModel.logSectionViewed("phone_confirmation_section_viewed")
            }

            // For example, a stored number such as 5551234567 gives "confirm"; an empty one gives
            // "enable".
            val enableText: String = if (viewModel
                    .currentSectionState
                    .value
                    .isNotEmpty()
            ) {
                getString(R.string.confirm)
            } else {
                getString(R.string.enable)
            }

            btnDone.text = enableText

            // The same emptiness test drives both panels, so exactly one of them is visible.
            clEnableSmsNotifications.isVisible =
                viewModel.currentSectionState.value.isNullOrEmpty().not()
            clSignUp.isVisible =
                viewModel.currentSectionState.value.isNullOrEmpty()


            tvSmsNotificationPhone.text = if (viewModel
                    .currentSectionState
                    .value
                    .isNotEmpty()
            ) {
                // The number is formatted with the device locale's country as the default region,
                // then substituted into the string template.
                getString(R.string.sms_phone_number).format(
                    PhoneNumberUtils.formatNumber(
                        viewModel.currentSectionState.value,
                        Locale.getDefault().country
                    )
                )
            } else {
                ""
            }

            // With no number there is nothing to confirm, so Done stays disabled.
            btnDone.isEnabled = viewModel.currentSectionState.value.isNotEmpty()

            tvVerifyTitle.text = getString(R.string.verify_number).format(
                PhoneNumberUtils.formatNumber(
                    viewModel.currentSectionState.value,
                    Locale.getDefault().country
                )
            )

            // Names are paired with flags by index, so the countries array needs at least six
            // entries, one per flag; any extra names get no adapter item.
            val countryName = resources.getStringArray(R.array.countries).toList()

            val flags =
                listOf(
                    R.drawable.ca_flag,
                    R.drawable.us_flag,
                    R.drawable.gb_flag,
                    R.drawable.mx_flag,
                    R.drawable.bo_flag,
                    R.drawable.empty_flag
                )

            val countryAdapter = CountryAdapter(
                requireContext(), flags.mapIndexed { index, flag ->
                    CountryInfo(countryName[index], flag)
                }
            )

            with(spinnerCountries) {
                adapter = countryAdapter
                // Preselects the index of the last country name, which with exactly six names is
                // the entry paired with empty_flag.
                setSelection(countryName.size - 1)
                onItemSelectedListener = CountryCodeSelectionListener(
                    this@SMSNotificationFragment,
                    countryAdapter,
                    this@apply,
                    flags
                )
            }

            phoneNumberEt.addTextChangedListener(
                MultiFieldTextWatcher(
                    12,
                    this@apply
                )
            )

            btnSecondary.setOnClickListener(SmsNotificationClickListener(this@SMSNotificationFragment, 0))
            tvChangePhone.setOnClickListener(SmsNotificationClickListener(this@SMSNotificationFragment, 1))
            btnDone.setOnClickListener(SmsNotificationClickListener2(this@apply, this@SMSNotificationFragment, 0))

            contactVerificationViewModel.verificationStateView.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(16, DispatchLambda(7, this@SMSNotificationFragment))
            )

            tvResendCode.setOnClickListener(SmsNotificationClickListener2(this@apply, this@SMSNotificationFragment, 1))

            tvChangePhoneNumber.setOnClickListener(SmsNotificationClickListener2(this@apply, this@SMSNotificationFragment, 2))

            btnVerify.setOnClickListener(
                SafeClickListener(FeedRenderer(27, this@apply, this@SMSNotificationFragment))
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before super.onDismiss finishes the dismissal.
        onDismissCallback()
        super.onDismiss(dialog)
    }

    // Shows the resend row while loading and the code-sent row otherwise.
    fun setLoadingVisibility(loading: Boolean) {
        // isInvisible hides a row but keeps its space, so swapping the two rows does not shift the
        // layout.
        binding?.llResend?.isInvisible = !loading
        binding?.llCodeSent?.isInvisible = loading
    }
}
