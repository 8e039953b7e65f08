/*
 * Shows one assignment: it loads the assignment whose id comes from the navigation arguments, then
 * connects clicks, LiveData observers, coroutine collectors and a back-press callback to the
 * shared view model. The view binding exists only between onCreateView and onDestroyView, so every
 * binding!! access, including collapseAll, must run while the view is alive. Observers, the event
 * collector and the back callback are bound to viewLifecycleOwner, so they are dropped with the
 * view and registered again on each onViewCreated.
 */
package com.branelor.submit.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.attachments.NavigationBackCallback
import app.submit.assignment.AssignmentClickListener
import app.submit.assignment.AssignmentEventsCollector
import app.submit.assignment.AssignmentViewObserver
import app.submit.assignment.AttachmentsCollector
import app.submit.assignment.SelectedAttachmentsCollector
import app.submit.assignment.StatusInitializer
import app.submit.assignment.SubmitAssignmentViewModel
import app.submit.assignment.ViewAssignmentFragmentArgs
import app.submit.assignment.assignmentToolbar
import app.submit.assignment.attachmentList
import app.submit.assignment.attachmentsList
import app.submit.assignment.haveQuestion
import app.submit.assignment.tvInstructions
import app.ui.screens.AttachmentLayoutBinding
import flows.collectIn
import kotlinx.coroutines.launch
import listeners.SendMessageListener
import observers.ObserverAdapter

class ViewAssignmentFragment : Hilt_ViewAssignmentFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so a recreated view reattaches to the
     * same state.
     */
    val viewModel: SubmitAssignmentViewModel by viewModels()

    /**
     * Arguments are read on first access, which needs the fragment's arguments bundle to be set.
     */
    val navArgs: ViewAssignmentFragmentArgs by navArgs()

    /**
     * Built on first access and then reused for the rest of the fragment's life.
     */
    val lazyStatus by lazy(StatusInitializer(this, 0))

    /**
     * Nullable because the fragment can outlive its view, for example while on the back stack.
     */
    var binding: AttachmentLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AttachmentLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references; any binding!! after this throws a NullPointerException.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning from the back stack loads the assignment
        // again.
        viewModel.loadAssignment(navArgs.assignmentId)

        // Listeners and observers are indexed callback classes; the number selects the action.
        binding!!.expandText.setOnClickListener(AssignmentClickListener(this, 0))
        binding!!.action.setOnClickListener(AssignmentClickListener(this, 2))

        viewModel.dirtyStateView.observe(
            viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 8))
        )

        binding!!.divider.setOnClickListener(AssignmentClickListener(this, 3))

        viewModel.title.observe(viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 9)))
        binding!!.assignmentToolbar.setNavigationOnClickListener(AssignmentClickListener(this, 4))

        viewModel.assignmentState.observe(
            viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 0))
        )

        binding!!.haveQuestion.setOnSendMessageClickListener(SendMessageListener(8, this))

        viewModel.submitErrorView.observe(viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 1)))
        // lifecycleScope follows the fragment rather than its view, so these coroutines keep
        // running across view recreation until the fragment is destroyed.
        lifecycleScope.launch(block = AttachmentsCollector(this, null))
        viewModel.submitInProgressView.observe(viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 2)))
        lifecycleScope.launch(block = SelectedAttachmentsCollector(this, null))
        viewModel.loadingView.observe(viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 3)))

        viewModel.navigationView.observe(
            viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 4))
        )

        viewModel.selectedAssignmentIndexView.observe(
            viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 5))
        )
        viewModel.confirmView.observe(viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 6)))
        // A second observer on submitInProgressView, so each emitted value reaches both handlers.
        viewModel.submitInProgressView.observe(
            viewLifecycleOwner, ObserverAdapter(12, AssignmentViewObserver(this, 7))
        )

        viewModel.events.collectIn(viewLifecycleOwner, AssignmentEventsCollector(this, null))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            NavigationBackCallback(8, this)
        )
    }

    // Collapses both attachment lists and the instructions text.
    fun collapseAll() {
        binding!!.attachmentList.collapse()
        binding!!.attachmentsList.collapse()
        binding!!.tvInstructions.collapse()
    }
}
