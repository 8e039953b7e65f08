/*
 * Runs an e-mail check in two panels of one layout, an address panel and a code panel, and
 * switches between them by changing their visibility. The send button is enabled only while the
 * typed address matches LinkPatterns.EMAIL_ADDRESS. Sending asks EmailValidationViewModel to mail
 * a code and moves to the code panel, where a completed code goes to validateEmailOtp once per
 * attempt. Outcomes come back through viewModel.uiEvent: either success event returns true through
 * returnOtpResult, and a code error clears the entry for another try. The back button returns
 * false, and every return posts an "EmailValidation" fragment result and pops the back stack.
 */
package com.branelor.media.sytalix.details

import android.os.Bundle

import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.OtpView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.forms.callbacks.ESignatureEmailValidationFragmentArgs
import app.forms.callbacks.EmailValidationViewModel
import app.binding.views.RecordAudioBinding
import flowutils.safeCollect
import androidx.fragment.app.setFragmentResult
import app.navigation.FragmentNavigation
import app.pool.LinkPatterns

@AndroidEntryPoint
class ESignatureEmailValidationFragment : Hilt_ESignatureEmailValidationFragment() {
    /**
     * Supplies formUniqueId, which is handed to the view model before any view is wired.
     */
    val navArgs by navArgs<ESignatureEmailValidationFragmentArgs>()
    /**
     * Holds the code submitted for the current attempt. While it is non-empty, further completions
     * are ignored. A resend or a code error sets it back to empty.
     */
    var enteredOtp: String = ""

    /**
     * Set only after onCreateView finds every required view. onViewCreated sets up nothing while
     * it is null.
     */
    var binding: RecordAudioBinding? = null

    val viewModel: EmailValidationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.esignature_email_validation, container, false)
        // Bind the layout's views, reporting the first required one that is missing
        var missingId = R.id.auth_code_cl
        // missingId follows each lookup, so the exception at the end names the first view that is
        // absent.
        val authCodeCl = com.bumptech.glide.c_2.t(R.id.auth_code_cl, view) as ConstraintLayout?
        if (authCodeCl != null) {
            missingId = R.id.back_button
            val backButton = com.bumptech.glide.c_2.t(R.id.back_button, view) as AppCompatImageButton?
            if (backButton != null) {
                missingId = R.id.btn_resend_code
                val resendCodeButton = com.bumptech.glide.c_2.t(R.id.btn_resend_code, view) as Button?
                if (resendCodeButton != null) {
                    missingId = R.id.cancel_button
                    val cancelButton = com.bumptech.glide.c_2.t(R.id.cancel_button, view) as MaterialButton?
                    if (cancelButton != null) {
                        // The root cast happens partway through the chain. A root that is not a
                        // ConstraintLayout throws ClassCastException here, before the remaining
                        // checks run.
                        val root = view as ConstraintLayout
                        missingId = R.id.cv_assignment_details
                        // This card, the titles, the icon group and the input layout are only
                        // checked for presence and are not kept in the binding.
                        if ((com.bumptech.glide.c_2.t(R.id.cv_assignment_details, view) as MaterialCardView?) != null) {
                            missingId = R.id.email_address_title
                            if ((com.bumptech.glide.c_2.t(R.id.email_address_title, view) as TextView?) != null) {
                                missingId = R.id.email_validation_cl
                                val emailValidationCl =
                                    com.bumptech.glide.c_2.t(R.id.email_validation_cl, view) as ConstraintLayout?
                                if (emailValidationCl != null) {
                                    missingId = R.id.email_validation_description
                                    if ((com.bumptech.glide.c_2.t(R.id.email_validation_description, view) as TextView?) != null) {
                                        missingId = R.id.et_answer
                                        val etAnswer =
                                            com.bumptech.glide.c_2.t(R.id.et_answer, view) as TextInputEditText?
                                        if (etAnswer != null) {
                                            missingId = R.id.icon_group
                                            if ((com.bumptech.glide.c_2.t(R.id.icon_group, view) as LinearLayoutCompat?) != null) {
                                                missingId = R.id.iv_verification_lock
                                                val ivVerificationLock =
                                                    com.bumptech.glide.c_2.t(R.id.iv_verification_lock, view) as ImageView?
                                                if (ivVerificationLock != null) {
                                                    missingId = R.id.otpView
                                                    val otpView =
                                                        com.bumptech.glide.c_2.t(R.id.otpView, view) as OtpView?
                                                    if (otpView != null) {
                                                        missingId = R.id.send_code_button
                                                        val sendCodeButton =
                                                            com.bumptech.glide.c_2.t(R.id.send_code_button, view) as MaterialButton?
                                                        if (sendCodeButton != null) {
                                                            missingId = R.id.textView2
                                                            if ((com.bumptech.glide.c_2.t(R.id.textView2, view) as TextView?) != null) {
                                                                missingId = R.id.til_answer
                                                                if ((com.bumptech.glide.c_2.t(R.id.til_answer, view) as TextInputLayout?) != null) {
                                                                    missingId = R.id.title
                                                                    if ((com.bumptech.glide.c_2.t(R.id.title, view) as AppCompatTextView?) != null) {
                                                                        missingId = R.id.toolbar
                                                                        val toolbar =
                                                                            com.bumptech.glide.c_2.t(R.id.toolbar, view) as ConstraintLayout?
                                                                        if (toolbar != null) {
                                                                            missingId = R.id.tv_receive_email
                                                                            if ((com.bumptech.glide.c_2.t(R.id.tv_receive_email, view) as TextView?) != null) {
                                                                                // Eleven values, including the root, go into
                                                                                // RecordAudioBinding in this order.
                                                                                binding = RecordAudioBinding(
                                                                                    root,
                                                                                    authCodeCl,
                                                                                    backButton,
                                                                                    resendCodeButton,
                                                                                    cancelButton,
                                                                                    emailValidationCl,
                                                                                    etAnswer,
                                                                                    ivVerificationLock,
                                                                                    otpView,
                                                                                    sendCodeButton,
                                                                                    toolbar,
                                                                                )
                                                                                return root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if send_code_button is missing, every check before it passed, missingId holds
        // R.id.send_code_button, and the exception message carries its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // formUniqueId is set before any view model call below, including the calls made later
        // from clicks and text changes.
        viewModel.formUniqueId = navArgs.formUniqueId
        binding?.let { binding ->
            binding.emailValidationCl.visibility = View.VISIBLE
            binding.authCodeCl.visibility = View.GONE

            // The initial enabled state comes from the text present now. The watcher below keeps
            // it in step after that.
            binding.sendCodeButton.isEnabled = LinkPatterns.EMAIL_ADDRESS.matcher(
                binding.etAnswer.text.toString(),
            ).matches()

            // Switches to the code panel right after asking for the mail, without waiting for a
            // uiEvent.
            binding.sendCodeButton.setOnClickListener {
                // send code
                viewModel.sendEmailValidation(binding.etAnswer.text.toString())
                binding.emailValidationCl.visibility = View.GONE
                binding.authCodeCl.visibility = View.VISIBLE
            }

            binding.resendCodeButton.setOnClickListener {
                // clear text input
                binding.otpView.setText("")
                // Clearing both the OTP view and enteredOtp lets the next completed code be
                // submitted again.
                enteredOtp = ""

                // resend code, checking whether a timer is running
                viewModel.isResendingEmailValidation = true
                viewModel.checkTimerStatus()
            }

            // The callback's Boolean controls submission: only a true value while enteredOtp is
            // empty sends the code. Example: a first true sends the code and fills enteredOtp. A
            // second true before an error or a resend finds enteredOtp non-empty and sends
            // nothing.
            binding.otpView.setOnTextChanged {
                if (it && enteredOtp.isEmpty()) {
                    enteredOtp = binding.otpView.getText()
                    viewModel.validateEmailOtp(enteredOtp, binding.etAnswer.text.toString()) // the server checks the code sent to the e-mail
                }
            }

            // Runs the same pattern match on every edit, so the send button turns on and off as
            // the address becomes valid or invalid.
            binding.etAnswer.doAfterTextChanged { text ->
                binding.sendCodeButton.isEnabled = LinkPatterns.EMAIL_ADDRESS.matcher(
                    text.toString(),
                ).matches()
            }

            binding.backButton.setOnClickListener {
                // Returns false together with whatever address is typed, even an empty one.
                returnOtpResult(binding.etAnswer.text.toString(), false)
            }
            binding.cancelButton.setOnClickListener {
                // Cancel only switches the panels back. enteredOtp and the OTP view text stay as
                // they were.
                binding.emailValidationCl.visibility = View.VISIBLE
                binding.authCodeCl.visibility = View.GONE
            }

            // observe ui
            viewModel.uiState.observe(
                viewLifecycleOwner,
                Observer {
                    // Each ui state is passed to sendCodeButton.setUiState as it arrives.
                    binding.sendCodeButton.setUiState(
                        it,
                    )
                },
            )

            // observe ui_events
            viewModel.uiEvent.safeCollect(viewLifecycleOwner) {
                when (it) {
                    // Both success events return true with the typed address, which also closes
                    // this screen through the pop in returnOtpResult.
                    ValidationState.EmailValid -> {
                        // email validation success
                        returnOtpResult(binding.etAnswer.text.toString(), true)
                    }
                    ValidationState.OtpValid -> {
                        // otp validation success
                        returnOtpResult(binding.etAnswer.text.toString(), true)
                    }
                    ValidationState.OtpError -> {
                        // otp validation error

                        binding.otpView.setTextFetchListener { true }
                        binding.otpView.setText("")
                        binding.otpView.setTextFetchListener { null }
                        enteredOtp = ""
                    }
                    ValidationState.EmailError -> {
                        // email validation error
                    }
                    ValidationState.MaxEmailTries -> {
                        // max email tries
                    }
                    ValidationState.MaxOtpTries -> {
                        // max otp tries
                    }
                    // The outcome depends on isResendingEmailValidation: when it is set, the code
                    // panel is shown, so after a resend the user stays on code entry.
                    ValidationState.MinResendTime -> {
                        // check if it is resending an email or total timers
                        if (viewModel.isResendingEmailValidation) {
                            // min resend time
                            binding.emailValidationCl.visibility = View.GONE
                            binding.authCodeCl.visibility = View.VISIBLE
                        } else {
                            // 24 hour timeout message
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the outcome under "EmailValidation" with otp_validated and otp_email. It then pops the
     * back stack through the controller that FragmentNavigation.findNavController returns. The
     * result is set first, so it is stored before this fragment leaves.
     */
    fun returnOtpResult(answer: String, otpValidated: Boolean) {
        val result = c_2.f(
            "otp_validated" to otpValidated,
            "otp_email" to answer,
        )
        setFragmentResult("EmailValidation", result)
        FragmentNavigation.findNavController(this).popBackStack()
    }
}
