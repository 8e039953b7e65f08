/*
 * Shows a disclosure agreement screen that is opened by navigation with
 * ESignatureDisclosureAgreementFragmentArgs. onCreate copies the question id and position from
 * those args. onCreateView checks the layout's views and keeps some of them in an
 * ESignatureBinding. onViewCreated makes the close button pop the back stack and passes submit
 * clicks to a DisclosureAgreementClickListener. submitAgreement posts an "Approved" fragment
 * result carrying the question fields and the form, then pops back.
 */
package com.branelor.media.sytalix.details

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import app.forms.callbacks.DisclosureAgreementClickListener
import app.forms.callbacks.ESignatureDisclosureAgreementFragmentArgs
import app.binding.views.ESignatureBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment

class ESignatureDisclosureAgreementFragment : Fragment() {
    var approvedAt: String = ""
    var questionId: String = ""
    var questionPosition: String = ""

    val navArgs by navArgs<ESignatureDisclosureAgreementFragmentArgs>()
    var binding: ESignatureBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The args are copied in onCreate, so both fields hold their values before any view is
        // built and stay available to submitAgreement.
        questionId = navArgs.questionId
        questionPosition = navArgs.questionPosition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.esignature_disclosure_agreement_fragment, container, false)
        // Bind the layout's views, reporting the first required one that is missing
        var missingId = R.id.close_button
        val closeButton = com.bumptech.glide.c_2.t(R.id.close_button, view) as AppCompatImageButton?
        if (closeButton != null) {
            missingId = R.id.divider2
            // divider2 is kept as a plain View with no cast; the binding needs only its presence
            // and the reference.
            val divider2 = com.bumptech.glide.c_2.t(R.id.divider2, view)
            if (divider2 != null) {
                missingId = R.id.optOutNotice
                // optOutNotice, textView3, title and toolbar are only checked for presence and are
                // not kept.
                if ((com.bumptech.glide.c_2.t(R.id.optOutNotice, view) as TextView?) != null) {
                    missingId = R.id.submit_button
                    val submitButton = com.bumptech.glide.c_2.t(R.id.submit_button, view) as MaterialButton?
                    if (submitButton != null) {
                        missingId = R.id.textView3
                        if ((com.bumptech.glide.c_2.t(R.id.textView3, view) as TextView?) != null) {
                            missingId = R.id.title
                            if ((com.bumptech.glide.c_2.t(R.id.title, view) as AppCompatTextView?) != null) {
                                missingId = R.id.toolbar
                                if ((com.bumptech.glide.c_2.t(R.id.toolbar, view) as ConstraintLayout?) != null) {
                                    // The root of the layout must be a ConstraintLayout for this
                                    // cast to pass.
                                    val root = view as ConstraintLayout
                                    binding = ESignatureBinding(root, closeButton, divider2, submitButton, 0)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.title is missing from the layout, missingId still holds that id at this
        // point, and the exception names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { ui ->
            ui.closeButton.setOnClickListener {
                // Closing pops the back stack without setting any result.
                NavHostFragment.findNavController(this).popBackStack()
            }
            ui.submitButton.setOnClickListener(DisclosureAgreementClickListener(this, 1))
        }
    }

    fun submitAgreement() {
        // The result is published under "Approved" before the pop, so it is stored for a listener
        // registered on that key. sourceDisclosureAgreement is always true here.
        setFragmentResult(
            "Approved",
            c_2.f(
                "approvedAt" to approvedAt,
                "questionId" to questionId,
                "questionPosition" to questionPosition,
                "form" to navArgs.form,
                "sourceDisclosureAgreement" to true,
            ),
        )
        NavHostFragment.findNavController(this).popBackStack()
    }
}
