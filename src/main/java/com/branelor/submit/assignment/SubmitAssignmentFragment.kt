/*
 * Drives the screen where a student answers an assignment, adds attachments and can message the
 * teacher. The fragment forwards clicks and text edits to an activity-scoped view model and
 * redraws from its LiveData and flows. Toolbar navigation, Cancel and system Back all ask the view
 * model for the dirty state first. That reply then decides between an exit-confirmation dialog and
 * leaving. One-shot events from the view model drive snackbars, navigation and keyboard hiding.
 */
package com.branelor.submit.assignment

import app.ui.showStatusSnackbarWithDefaults
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.dialog.createAlertDialog
import app.submit.assignment.AssignmentListAdapter
import app.submit.assignment.SubmitAssignmentFragmentCallback
import app.submit.assignment.SubmitAssignmentFragmentArgs
import app.submit.assignment.SubmitAssignmentViewModel
import app.submit.assignment.follow

import dagger.hilt.android.AndroidEntryPoint

import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.SubmitAssignmentBinding

import extensions.collectWithLifecycle

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubmitAssignmentFragment : Hilt_SubmitAssignmentFragment() {
    /**
     * Scoped to the hosting activity, not this fragment, so each fragment of that activity asking
     * for this type gets the same instance.
     */
    val viewModel by viewModels<SubmitAssignmentViewModel>(ownerProducer = { requireActivity() })

    private val fragmentArgs by navArgs<SubmitAssignmentFragmentArgs>()

    // Used to hide the soft keyboard when the view model emits an event
    private val inputMethodManager by lazy {
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    /**
     * Set in onCreateView; observers use !! because LiveData bound to viewLifecycleOwner only
     * delivers while the view exists, while coroutine collectors use safe calls.
     */
    private var binding: SubmitAssignmentBinding? = null
    private lateinit var adapter: AssignmentListAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SubmitAssignmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this screen reloads the assignment named by
        // the navigation argument.
        viewModel.loadAssignment(fragmentArgs.assignmentId)

        binding!!.tvInstructions.setOnClickListener {
            viewModel.onExpandStateChanged()
        }

        binding!!.attachmentsList.setOnClickListener {
            viewModel.onExpandStateChanged()
        }

        // Tapping either the instructions or the attachments list flips this state, which alone
        // decides whether the attachments list is shown.
        viewModel.isExpandedState.observe(viewLifecycleOwner) {
            binding!!.attachmentsList.isVisible = it
        }

        binding!!.ivAvatar.setOnClickListener { binding!!.haveQuestionView.toggleQuestionForm() }

        // Toolbar navigation, Cancel and system Back all go through updateDirtyState; the reply
        // arrives on dirtyStateView below rather than leaving at once.
        binding!!.toolbar.setNavigationOnClickListener {
            viewModel.updateDirtyState()
        }

        // The view model is the activity's: a value left by an earlier visit must not close this one.
        viewModel.dirtyStateView.value = null
        // Null means no pending exit request. True with a non-guardian user asks for confirmation;
        // false, or any guardian, pops immediately.
        viewModel.dirtyStateView.observe(viewLifecycleOwner) { dirty ->
            if (dirty == null) return@observe
            if (dirty && viewModel.authUser.value?.isGuardian() != true) {
                requireContext().createAlertDialog(R.string.create_exit_title, R.string.create_exit_message, SubmitAssignmentFragmentCallback(this, 1))
            } else {
                findNavController().popBackStack()
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding!!.toolbar.title = it
        }

        viewModel.assignmentState.observe(viewLifecycleOwner) {
            binding!!.tvTitle.text = it.title
            binding!!.tvTeacher.text = it.teacher.fullName
            binding!!.tvDueDate.text = it.getFormattedDueDate()
            binding!!.tvInstructions.text = it.instructions
        }

        binding!!.bCreate.setOnClickListener {
            viewModel.onSubmitClick()
        }

        binding!!.bCancel.setOnClickListener {
            viewModel.updateDirtyState()
        }

        binding!!.haveQuestionView.setOnSendMessageClickListener {
            viewModel.sendMessage(it)
        }

        viewModel.submitErrorView.observe(viewLifecycleOwner) {
            binding!!.etSubmissionResponse.error = getString(it)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitEnabled.collect {
                binding?.bCreate?.isEnabled = it
            }
        }

        viewModel.submitInProgressView.observe(viewLifecycleOwner) {
            binding!!.progressIndicatorContainer.isVisible = it
        }

        // Pushes the full text on every change, so the view model always holds the current
        // response.
        binding!!.etSubmissionResponse.doAfterTextChanged {
            viewModel.setResponse(it.toString())
        }

        // Recreated with each view; the view model is passed so list items can call back into it.
        adapter = AssignmentListAdapter(viewModel)
        binding!!.rvAttachments.adapter = adapter

        viewModel.attachmentsStateLive.observe(viewLifecycleOwner) {
            binding!!.apply {
                rvAttachments.isVisible = it.rvAttachmentsVisible
                ivFileRequired.isVisible = it.ivFileRequiredVisible
                tvFileRequired.isVisible = it.tvFileRequiredVisible
                llButtons.isVisible = it.llButtonsVisible
            }
        }

        binding!!.bAddAttach.setOnClickListener { viewModel.navigateToAttachmentPicker() }

        viewModel.attachments.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.translatedByGoogle.collect {
                binding?.ivTranslatedByGoogle?.isVisible = it
            }
        }

        // The question to the teacher was not sent (the view model's failure signal): an error, as the view-assignment screen shows it
        viewModel.loadingView.observe(viewLifecycleOwner) {
            // Reading the content marks the event handled, so a redelivered value does not show
            // the snackbar again; resetting the question view lets the user retry.
            if (it.getContentIfNotHandled() == true) {
                binding!!.root.showStatusSnackbarWithDefaults(message = getString(R.string.error_banner_content), isError = true)
                binding!!.haveQuestionView.reset()
            }
        }

        viewModel.navigationView.observe(viewLifecycleOwner) {
            // Any unhandled non-null payload navigates up, whatever its value.
            if (it.getContentIfNotHandled() != null) findNavController().navigateUp()
        }

        viewModel.selectedAssignmentIndexView.observe(viewLifecycleOwner) {
            // With a single attachment, item 0 is redrawn so its selection change shows.
            if (adapter.itemCount == 1) {
                adapter.notifyItemChanged(0)
            }
        }

        viewModel.confirmView.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        viewModel.submitInProgressView.observe(viewLifecycleOwner) {
            binding!!.progressIndicatorContainer.isVisible = it
        }

        // The keyboard is hidden for every emission, even one whose content was already handled;
        // only an event carrying a direction navigates.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) {
            hideKeyboard()
            it.getContentIfNotHandled()?.direction?.let { direction -> follow(direction) }
        }

        // Bound to the view lifecycle and enabled from creation, so Back is intercepted only while
        // this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed())
    }

    private fun hideKeyboard() {
        // The manager may be null; requireView ties this call to the time the view is attached.
        inputMethodManager?.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun onBackPressed(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.updateDirtyState()
            }
        }
    }
}
