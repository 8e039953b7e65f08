/*
 * Shows a read-only preview of an assignment passed in as a navigation argument: its title, due
 * date, instructions and attachments, plus a button that hands the assignment to the view model's
 * openGoogleClassroom. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! access assumes the view is alive. onViewCreated fills the views once from the
 * argument. After that, each emission of the view model's attachmentsView flow calls
 * resetSections, which toggles the expansion state of both sections.
 */
package com.branelor.submit.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PreviewGoogleClassroomFragmentBinding
import flow.collectLatestOnView
import app.submit.assignment.PreviewGoogleClassroomFragmentArgs
import app.submit.assignment.SubmitAssignmentViewModel
import app.utils.StringUtils

@AndroidEntryPoint
class PreviewGoogleClassroomFragment : Hilt_PreviewGoogleClassroomFragment() {

    private val viewModel: SubmitAssignmentViewModel by viewModels()
    private var binding: PreviewGoogleClassroomFragmentBinding? = null
    private val args: PreviewGoogleClassroomFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PreviewGoogleClassroomFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            toolbar.title = args.assignment.title
            tvDueDate.text = getString(
                R.string.due_date_time,
                args.assignment.dueDateFormatted,
                args.assignment.dueTimeFormatted
            )
            // The due date text is set unconditionally above, so this check hides the line unless
            // both the formatted date and the formatted time have text, which keeps a half-filled
            // string from showing.
            tvDueDate.isVisible =
                StringUtils.hasText(args.assignment.dueDateFormatted) && StringUtils.hasText(args.assignment.dueTimeFormatted)
            tvInstructionsTitle.isVisible = args.assignment.instructions.isNotEmpty()
            tvInstructions.isVisible = args.assignment.instructions.isNotEmpty()
            tvAttachmentTitle.isVisible = args.assignment.attachments.isNotEmpty()
            attachmentsList.isVisible = args.assignment.attachments.isNotEmpty()
            // Attachments are passed in even when the list is empty, because the line above has
            // already hidden the list in that case.
            attachmentsList.setAttachments(args.assignment.attachments)
            // The SPANNABLE buffer type stores the text as a Spannable, so spans on it can still
            // be changed after it is set.
            tvInstructions.setText(args.assignment.instructions, TextView.BufferType.SPANNABLE)

            btnGoogle.setOnClickListener { viewModel.openGoogleClassroom(args.assignment) }
            tvInstructions.setOnClickListener { tvInstructions.toggleExpansion() }
            attachmentsList.setOnClickListener { attachmentsList.toggleCollapsed() }
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The emitted value is ignored, and each emission only triggers resetSections. Collection
        // is tied to the view lifecycle owner.
        viewModel.attachmentsView.collectLatestOnView(viewLifecycleOwner) { resetSections() }
    }

    /**
     * Reset submission previous sections
     */
    fun resetSections() {
        binding!!.apply {
            attachmentsList.toggleCollapsed()
            tvInstructions.toggleExpansion()
            // Visibility is applied again after toggling, so that an empty attachment list stays
            // hidden.
            attachmentsList.isVisible = args.assignment.attachments.isNotEmpty()
        }
    }
}
