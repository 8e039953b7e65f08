/*
 * Asks the user to accept an e-signature disclosure for one question and reports the acceptance to
 * the previous screen. The question id and position are copied from navigation arguments in
 * onCreate. Submitting stamps the current time, posts an "Approved" fragment result with those
 * values, the form and sourceDisclosureAgreement set to true, then navigates up. Closing instead
 * asks for confirmation and leaves without posting any result.
 */
package com.branelor.forms.ui.details.answeroptions

import app.binding.views.ESignatureBinding
import app.forms.callbacks.ESignatureDisclosureAgreementFragmentArgs as ESignatureArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ESignatureDisclosureAgreementFragment : Hilt_ESignatureDisclosureAgreementFragment() {
    private val navArgs: ESignatureArgs by navArgs()
    private var binding: ESignatureBinding? = null
    /**
     * Empty until onCreate copies them from the navigation arguments.
     */
    private var questionId: String = String()
    private var questionPosition: String = String()
    private var approvedAt: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = navArgs.questionId
        questionPosition = navArgs.questionPosition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ESignatureBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            closeButton.setOnClickListener {
                // Navigation happens only in the positive action, and no result is set on this
                // path.
                openDialog(
                    context = requireContext(),
                    title = resources.getString(R.string.forms_form_signature_exit_title),
                    message = resources.getString(R.string.forms_form_signature_exit_message),
                    negativeButtonMessage = resources.getString(R.string.cancel),
                    positiveButtonMessage = resources.getString(R.string.exit),
                    positiveButtonAction = {
                        findNavController().navigateUp()
                    }
                )
            }
            submitButton.setOnClickListener {
                sendApprovalResult()
            }
        }
    }

    /**
     * The request key "Approved" and the bundle keys must match the listener in
     * RoomsFormsDetailsFragment. Because approvedAt, questionId, questionPosition and form are all
     * set, that listener takes its first branch and uses this approvedAt.
     */
    private fun sendApprovalResult() {
        approvedAt = com.branelor.forms.ui.details.DateUtils.getNowIsoTimeString() // the disclosure is accepted now
        setFragmentResult(
            "Approved",
            bundleOf(
                "approvedAt" to approvedAt,
                "questionId" to questionId,
                "questionPosition" to questionPosition,
                "form" to navArgs.form,
                "sourceDisclosureAgreement" to true,
            )
        )
        // The result is set before navigating up, so the previous screen's listener receives it
        // once it is started again.
        findNavController().navigateUp()
    }

}
