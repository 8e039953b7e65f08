/*
 * Shows one form's questions in a list and handles leaving the form. onCreate builds the adapter
 * over the view model and hands it the privacy policy strings. onViewCreated fills the header from
 * the navigation arguments. It then connects the view model's streams to the adapter, the scroll
 * position, the answered counter, toasts and navigation. Results from the approval and e-mail
 * validation screens go back into the view model. The back button and system back both go through
 * handleExit, which asks for confirmation before leaving with answers.
 */
package com.branelor.media.sytalix.details

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import extensions.collectWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.hideKeyboard
import app.ui.window.SoftInputMode
import app.ui.window.SoftInputModes
import com.branelor.chippewahillsmi.R
import dateformat.DateFormatting
import app.auth.countryselector.FlowCollectors
import app.selection.QuestionsAdapter
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import app.forms.callbacks.FormV2DetailsFragmentArgs as FormV2DetailsArgs
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.FormAdapterUpdater
import app.forms.callbacks.FormStateCollector
import app.forms.callbacks.PrimaryIndex
import app.forms.callbacks.TouchInterceptListener
import form.ui.QuestionItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import textlinks.LinkMovement
import textutils.hasText

class FormV2DetailsFragment : Hilt_FormV2DetailsFragment() {
    val viewModel: FormV2DetailsViewModel by viewModels()
    /**
     * Set in onCreateView; the getter returns it as nullable, so every use goes through a null
     * check.
     */
    private var _binding: ListScreenBinding? = null
    private val binding get() = _binding

    /**
     * Must be created in onCreate, because onViewCreated attaches it to the RecyclerView and the
     * observers call into it.
     */
    lateinit var individualFormAdapter: QuestionsAdapter

    private val formArgs: FormV2DetailsArgs by navArgs()
    val args: FormV2DetailsArgs get() = formArgs // the form opened, as FormQuestionSender reads it

    /**
     * Holds the first non-empty title received, so later title emissions do not change the header.
     */
    var cachedTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        individualFormAdapter = QuestionsAdapter(viewModel)
        viewModel.privacyPolicyUrl = getString(R.string.privacy_policy_url)
        viewModel.privacyPolicyTitle = getString(R.string.privacy_policy_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = layoutInflater.inflate(R.layout.form_v2_details_fragment, container, false)
        _binding = ListScreenBinding.bind(root)
        return root
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is resumed, the window pans rather than resizes for the keyboard;
        // onStop switches it back to resize.
        SoftInputModes.applySoftInputMode(requireActivity().window, SoftInputMode.ADJUST_PAN)
    }

    override fun onStop() {
        super.onStop()
        SoftInputModes.applySoftInputMode(requireActivity().window, SoftInputMode.ADJUST_RESIZE)
    }

    /**
     * The focus observer below calls notifyDataSetChanged, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All wiring in this block needs the binding; the error, message, scroll and response
        // observers after it do not.
        binding?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // If "Intake" arrives first and "Intake v2" second, the header keeps showing
                // "Intake"; an empty first title is replaced by the next one.
                viewModel.formTitle.collectLatest { title ->
                    if (cachedTitle.isEmpty()) cachedTitle = title
                    it.formName.text = cachedTitle
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Only the name comes from the branding value; the top section is always painted
                // colorPrimary.
                viewModel.branding.collectLatest { branding ->
                    it.brandingTopSection.setBackgroundColor(
                        ContextCompat.getColor(it.root.context, R.color.colorPrimary)
                    )
                    it.brandName.text = branding.name
                }
            }

            // The row is shown only when the form has close date text, and only then is the date
            // formatted.
            it.closeDateLayout.isVisible = hasText(formArgs.form.closeDate)
            if (hasText(formArgs.form.closeDate)) {
                val closeDate = formArgs.form.closeDate
                DateFormatting.getInstance()
                // The pattern gives an abbreviated month, a two-digit day and year, a 12-hour time
                // with AM/PM, and the zone in brackets.
                it.closeDateTv.text = DateFormatting.getInstance().format(closeDate, "MMM dd, yyyy 'at' hh:mm aa (z)")
            }

            it.tvFormDescription.isVisible = hasText(formArgs.form.description)
            if (hasText(formArgs.form.description)) {
                it.tvFormDescription.setExpandableText(formArgs.form.description)
                // Each tapped link URL is opened with an ACTION_VIEW intent instead of the text
                // view's default link handling.
                it.tvFormDescription.movementMethod = LinkMovement()
                    .also { movement ->
                        movement.onLinkClickListener = { url ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            true
                        }
                    }
                it.tvFormDescription.background = ContextCompat
                    .getDrawable(it.root.context, R.drawable.form_description_background)
                it.tvFormDescription.background.setTint(
                    ContextCompat.getColor(
                        it.root.context,
                        R.color.colorPrimary
                    )
                )
            }

            val layoutManager = LinearLayoutManager(requireContext())
            it.rvQuestions.layoutManager = layoutManager
            it.rvQuestions.adapter = individualFormAdapter
            it.rvQuestions.setHasFixedSize(false)
            it.rvQuestions.setOnTouchListener(TouchInterceptListener(0))
            it.backButton.setOnClickListener { handleExit() }
            // The callback is enabled and tied to the view lifecycle, so system back always goes
            // through handleExit while the view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleExit()
                    }
                })

            // The first of two observers of the same question list feeds the adapter.
            c_2.X(viewModel.questionList, viewLifecycleOwner, { questions ->
                individualFormAdapter.submitList(questions)
            }, 6)

            // The second observer updates the counter: with 5 items of which 2 are answered, it
            // reads "2/5". An empty list makes the counter invisible while it keeps its layout
            // space.
            c_2.X(viewModel.questionList, viewLifecycleOwner, { questionItemslist ->
                with(view) {
                    val allQuestions = questionItemslist.count()
                    val answeredQuestions = questionItemslist.filter { item -> item.isAnswered() }.size

                    findViewById<TextView>(R.id.tv_question_count)?.apply {
                        isInvisible = questionItemslist.isEmpty()
                        text = "$answeredQuestions/$allQuestions"
                    }
                }
            }, 6)

            viewLifecycleOwner.lifecycleScope.launch { FormStateCollector(this@FormV2DetailsFragment, it).collect() }
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                it.progressIndicatorContainer.isVisible = loading
            }

            // A form with e-signatures is sent once the signer's e-mail is validated (FormClickListener asks for it)
            viewModel.navigation.observe(viewLifecycleOwner) { event ->
                (event as? app.chat.model2.ClassesUiState)?.getContentIfNotHandled() ?: return@observe
                // Runs only for a ClassesUiState event with unhandled content, and passes the
                // form's uniqueId to the validation screen.
                findNavController().navigate(app.forms.callbacks.ActionFormV2DetailsFragmentToESignatureEmailValidationFragment(formArgs.form.uniqueId))
            }

            // The view model's navigation (an e-signature question's "review and accept": the disclosure agreement)
            viewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.direction?.let { direction -> findNavController().navigate(direction) }
            }

            viewModel.updatedQuestion.observe(viewLifecycleOwner) { model ->
                individualFormAdapter.updateItem(model)
            }

            // With 4 items this scrolls to index 3 and updates the row; with one item or none
            // (scrollAt 0 or -1), it neither scrolls nor updates.
            viewModel.newQuestion.observe(viewLifecycleOwner) { model ->
                val scrollAt = individualFormAdapter.itemCount - 1
                if (scrollAt > 0) {
                    binding?.rvQuestions?.scrollToPosition(scrollAt)
                    individualFormAdapter.updateItem(model)
                }
            }

            viewModel.scrollToBottom.observe(viewLifecycleOwner) { _ ->
                val scrollAt = (it.rvQuestions.adapter?.itemCount ?: 0) - 1
                if (scrollAt > 0) {
                    it.rvQuestions.scrollToPosition(scrollAt)
                }
            }

            viewModel.questionToFocus.observe(viewLifecycleOwner) { position ->
                binding?.rvQuestions?.scrollToPosition(position)
                // After scrolling to the position, every row is rebound rather than just the
                // focused one.
                individualFormAdapter.notifyDataSetChanged()
            }

            c_2.X(viewModel.formSubmitted, viewLifecycleOwner, { _ ->
            }, 6)

            // A missing or non-numeric questionId becomes 0 and a missing approvedAt becomes
            // empty; the acceptance is queued before submitForm runs.
            setFragmentResultListener("Approved") { _, bundle ->
                // The signature question's acceptance, which its row shows and the answers send (AppController case 0's record)
                viewModel.pendingRequests.add(form.ui.EsignatureAcceptance(bundle.getString("questionId")?.toIntOrNull() ?: 0, true, bundle.getString("approvedAt").orEmpty()))
                viewModel.submitForm()
            }

            setFragmentResultListener("EmailValidation") { _, bundle ->
                if (!bundle.getBoolean("otp_validated")) return@setFragmentResultListener // left without validating
                viewModel.otpEmail = bundle.getString("otp_email").orEmpty() // the answers are sent verified by it (SliderTouchListener case 0)
                viewModel.onEmailValidated()
            }

            // Each attachment event is cast to PrimaryIndex and handled by a new
            // FormAdapterUpdater.
            c_2.X(viewModel.attachmentEvents, viewLifecycleOwner, { event ->
                FormAdapterUpdater(this@FormV2DetailsFragment).update(event as PrimaryIndex)
            }, 6)
        }

        // Errors and messages are both shown as short toasts of their toString text.
        FlowCollectors.collectOnLifecycle(viewModel.errors, viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT)
                .show()
        }

        c_2.X(viewModel.messages, viewLifecycleOwner, { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT)
                .show()
        }, 6)
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            binding?.rvQuestions?.scrollToPosition(position)
        }
        viewModel.formResponse.observe(viewLifecycleOwner) { _ ->
            binding?.rvQuestions?.scrollToPosition(0)
        }
    }

    fun handleBackPressed() = handleExit()

    fun handleExit() {
        // The keyboard is hidden first so it does not stay open over the dialog or the previous
        // screen.
        binding?.root?.let { view -> view.hideKeyboard() }
        val items = viewModel.questionItems.value as Iterable<QuestionItem>

        // With at least one answered question, leaving happens only from the dialog's click
        // listener, which resets the submit state and navigates up.
        if (items.any { it.isAnswered() }) {
            c_2.Y(
                requireContext(),
                com.branelor.chippewahillsmi.R.string.forms_exit_title,
                com.branelor.chippewahillsmi.R.string.forms_exit_message,
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.resetSubmitState()
                    findNavController().navigateUp()
                }
            )
            // Returning here stops the immediate exit below from running while the dialog is open.
            return
        }

        // With no answers, the submit state is reset and the screen closes straight away.
        viewModel.resetSubmitState()
        findNavController().navigateUp()
    }
}
