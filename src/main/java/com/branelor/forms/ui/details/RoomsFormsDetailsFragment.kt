/*
 * Shows one form's questions in a list and lets the user submit it, with screen state driven by a
 * FormViewModel shared with the parent fragment. onCreate builds the adapter before any view
 * exists. onViewCreated wires the toolbar, description, buttons and list, then subscribes to the
 * view model so that loading, the question list, submit status and wait-date dialogs update the
 * screen. Answers sent back from approval or signature screens arrive as an "Approved" fragment
 * result and become yes/no responses on the view model. Toolbar navigation and system back both go
 * through showExitDialog, which only leaves after confirmation.
 */
package com.branelor.forms.ui.details

import com.branelor.chippewahillsmi.databinding.RoomsFormsDetailsFragmentBinding as ScreenBinding
import app.form.question.FormViewModel
import app.form.question.QuestionFormAdapter
import W7.RoomsFormsDetailsFragmentArgs
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.survey.ui2.QuestionType
import app.ui.hideKeyboard

@AndroidEntryPoint
class RoomsFormsDetailsFragment : Hilt_RoomsFormsDetailsFragment() {

    val navArgs: RoomsFormsDetailsFragmentArgs by navArgs()
    var binding: ScreenBinding? = null
    lateinit var roomsFormsDetailAdapter: QuestionFormAdapter

    /**
     * Scoped to the parent fragment, so fragments under the same parent share this instance and
     * its answer maps; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    val formsViewModel: FormViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    }, factoryProducer = { defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so the same adapter is reused when the view
        // is recreated; reading formsViewModel here creates the view model.
        roomsFormsDetailAdapter = QuestionFormAdapter(formsViewModel, parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ScreenBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            toolbar.setNavigationOnClickListener { v ->
                showExitDialog()
            }


            toolbar.run {
                // The form name is announced for accessibility and also used as the toolbar title.
                val formName = navArgs.form.attributes.name
                root.announceForAccessibility(formName)
                title = this@RoomsFormsDetailsFragment.navArgs.form.attributes.name
            }

            // The description card is hidden when the description is blank after trimming, so a
            // description of "  " shows no card.
            card.isVisible = navArgs.form.attributes.description.trim().isNotEmpty()
            // The expand callback only switches the see-more label between show less and show
            // more.
            tvDescription.setExpandableText(
                navArgs.form.attributes.description.trim(),
                true,
                true,
                false
            ) { _, isExpand ->
                tvSeeMore.text = tvSeeMore.context.getString(
                    if (isExpand) R.string.show_less else R.string.show_more
                )
            }
            btnSubmitForm.setOnClickListener {
                val fragment = ApprovalDialogFragment.newInstance(navArgs.form)
                fragment.show(parentFragmentManager, FormConstants.FORM_APPROVAL_DIALOG_TAG)
            }

            // The label forwards its click to the description view, so expanding and collapsing
            // are handled in one place.
            tvSeeMore.setOnClickListener {
                binding?.tvDescription?.performClick()
            }

            tvFormPrivacyPolicy.setOnClickListener {
                val uri = Uri.parse(Endpoints.FORMS_PRIVACY_POLICY_URL)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }


            initRecyclerView()

            // Branches are tried in order. If form, questionId, questionPosition and approvedAt
            // are all present, the approval time from the result is used. If some are missing but
            // sourceDisclosureAgreement is true, the current time is used instead. Any other
            // result that carries a form records a negative answer. A result without a form is
            // ignored. The e-signature disclosure screen sends all four values, so it takes the
            // first branch.
            setFragmentResultListener("Approved") { _, bundle ->
                val question = bundle.getSerializable("form") as FormItemUI?
                val questionId = bundle.getString("questionId")
                val questionPosition = bundle.getString("questionPosition")
                val approvedAt = bundle.getString("approvedAt")
                val isSourceDisclosureAgreement =
                    bundle.getBoolean("sourceDisclosureAgreement")
                if (question != null && questionId != null && questionPosition != null && approvedAt != null) {
                    formsViewModel.submitYesNoResponse(
                        navArgs.form,
                        questionId,
                        questionPosition,
                        true,
                        approvedAt,
                        true
                    )
                } else if (question != null && isSourceDisclosureAgreement) {
                    formsViewModel.submitYesNoResponse(
                        navArgs.form,
                        questionId.toString(),
                        questionPosition.toString(),
                        true,
                        DateUtils.getNowIsoTimeString(),
                        true
                    )
                } else if (question != null) {
                    formsViewModel.submitYesNoResponse(
                        navArgs.form,
                        questionId.toString(),
                        questionPosition.toString(),
                        false,
                        DateUtils.getNowIsoTimeString(),
                        true
                    )
                }
            }

            // formViewed runs each time the view is created, not once per fragment instance.
            formsViewModel.formViewed(navArgs.form)

            viewLifecycleOwner.lifecycleScope.launch {
                formsViewModel.loadingState.collect {
                    // The progress overlay is shown for every loading state except IDLE.
                    progressIndicatorContainer.isVisible = it != LoadingState.IDLE
                }
            }

            // On each new list, the submit button is re-enabled and then disabled if any required
            // question is unanswered. A question counts as answered when answersById has a value
            // or answersByQuestionId has a non-empty entry. E_SIGNATURE and SINGLE_CHOICE
            // questions never block. For example, a required text question at index 3 with no
            // entry in either map is flagged at index 3 and disables submit.
            formsViewModel.formsList.collectLatest(viewLifecycleOwner) {

                roomsFormsDetailAdapter.submitList(it)
                binding?.btnSubmitForm?.isEnabled = true // until a required question is found unanswered below
                it.forEachIndexed { index, formItemUI ->
                    val isNotAnswered = formsViewModel.answersById[formItemUI.id] == null && formsViewModel.answersByQuestionId[formItemUI.id].isNullOrEmpty()
                    val isNotCompatibleType =
                        formItemUI.questionType !in listOf(
                            QuestionType.E_SIGNATURE,
                            QuestionType.SINGLE_CHOICE
                        )
                    val isMandatory =
                        formItemUI.config.requiredAnswer

                    if (isNotAnswered && isNotCompatibleType && isMandatory) {
                        roomsFormsDetailAdapter.onRequiredNotAnsweredQuestion(index)
                        binding?.btnSubmitForm?.isEnabled = false
                    }
                }

            }

            formsViewModel.submitStatus.collectLatest(viewLifecycleOwner) {
                // A successful submit leaves this screen. Other states are ignored here.
                if (it == LoadingState.SUCCESS) {
                    findNavController().navigateUp()
                }
            }

            formsViewModel.confirmationDialogChanged.observe(
                viewLifecycleOwner
            ) {
                // getContentIfNotHandled yields the dialog only the first time, so the dialog is
                // not shown again when observation restarts. The "{Date}" placeholder in the
                // message is replaced by dateToWait.
                it.getContentIfNotHandled()?.let { dialog ->
                    WaitDateDialogFragment.newInstance(
                        "",
                        message = resources.getString(dialog.messageId)
                            .replace("{Date}", dialog.dateToWait),
                        negativeButtonMessage = getString(R.string.generic_ok),
                        negativeButtonAction = {
                            root.isVisible = false
                            root.hideKeyboard()
                            requireParentFragment().findNavController().navigateUp()
                        }
                    ).also {
                        it.show(
                            parentFragmentManager,
                            DetailsConstants.WAIT_DATE_DIALOG_FRAGMENT_TAG
                        )
                    }
                }
            }

            // Tied to the view lifecycle and enabled from the start, so system back always asks
            // for confirmation while the view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showExitDialog()
                    }
                })
        }

        // Any message event from the view model closes the in-progress dialog.
        formsViewModel.messageEvents.collectOn(viewLifecycleOwner) {
            FormRequestInProgressDialogFragment.hide(parentFragmentManager)
        }
    }

    /**
     * setHasFixedSize(false) tells the RecyclerView that its own size may change with its
     * contents. The touch listener returns false, so touches still reach scrolling and the rows.
     */
    private fun ScreenBinding.initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvFormQuestions.layoutManager = linearLayoutManager
        rvFormQuestions.adapter = roomsFormsDetailAdapter
        rvFormQuestions.setHasFixedSize(false)
        rvFormQuestions.setOnTouchListener { _, _ -> false }
    }

    /**
     * Lets code outside this fragment trigger the same exit confirmation.
     */
    fun handleBackPressed() = showExitDialog()

    /**
     * The keyboard is hidden before the dialog appears. navigateUp is passed as the dialog's
     * action, so leaving depends on the user's choice.
     */
    fun showExitDialog() {
        binding?.apply {
            root.hideKeyboard()
        }
        showDialog(
            requireContext(),
            R.string.forms_exit_title,
            R.string.forms_exit_message
        ) {
            findNavController().navigateUp()
        }
    }
}
