/*
 * Applies the values that SubmitAssignmentFragment observes to its views and its view model, with
 * one instance per observed source. Each branch casts value to the type its source delivers, so
 * pairing an index with the wrong source fails with a ClassCastException on the first delivery.
 * Branches read and write fragment state such as binding, turnInState, attachmentsFlow,
 * draftMessageView and authStateFlow. A guardian account hides the submission controls and skips
 * the exit dialog. Index 1 hands an upload-and-leave callback to the dialog, and the WorkInfo
 * branch starts syncAttachments once a work item succeeds.
 */
package app.submit.assignment

import android.os.Bundle
import android.support.v4.media.session.c_2
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import app.attachments.AttachmentLink
import app.chat.model2.ClassesUiState
import app.ui.hideKeyboard
import app.ui.loadColoredAvatarDefaults
import app.ui.showStatusSnackbarWithAction
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

// Handles the observed values of the submit assignment screen; the handler index selects what is updated.
class SubmitAssignmentObserver(private val fragment: SubmitAssignmentFragment, private val handlerIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        with(fragment) {

            when (handlerIndex) {
                0 -> {
                    // A null value counts as false, so the progress container stays hidden until
                    // true arrives.
                    binding.progressIndicatorContainer.isVisible = (value as Boolean?) == true
                }
                1 -> {
                    // Value must be non-null here; a null fails the cast to Boolean.
                    val booleanValue = value as Boolean
                    // The dialog appears only when value is true and the user is not a guardian. A
                    // null auth state counts as not a guardian. A false value, or a guardian, pops
                    // the screen directly.
                    if (booleanValue and (viewModel.authStateFlow.stateFlow.value?.isGuardian != true)) {
                        // The callback built with index 1 starts the attachment upload and pops
                        // the back stack when it is invoked.
                        c_2.Y(
                            requireContext(),
                            R.string.create_exit_title,
                            R.string.create_exit_message,
                            SubmitAssignmentFragmentCallback(fragment, 1)
                        )
                    } else {
                        findNavController()
                            .popBackStack()
                    }
                }
                2 -> {
                    // The same string is announced to accessibility services and shown as the
                    // toolbar title, and a null is passed to both.
                    binding.root.announceForAccessibility(value as String?)
                    binding.toolbar.title = value as String?
                }
                3 -> {
                    val assignment = value as AssignmentUI
                    val canAttachFile = assignment.fileRequired

                    with(binding) {
                        // The whole screen stays hidden while the assignment id is empty.
                        root.isVisible = assignment.id.isNotEmpty()

                        haveQuestion.setTeacherHint(assignment.teacher.fullName)


                        dueDate.text = assignment.formattedDueDate

                        createDate.apply {
                            contentDescription = assignment.formattedDueDate
                        }

                        with(tvFileRequired) {
                            // The text and icon for a required file both follow fileRequired.
                            isVisible = canAttachFile
                        }

                        with(ivFileRequired) {
                            isVisible = canAttachFile
                        }


                        ivAvatar.apply {
                            contentDescription = assignment.teacher.fullName
                            loadColoredAvatarDefaults(avatarUrl = assignment.teacher.avatarUrl, fullName = assignment.teacher.fullName)
                        }


                        teacherName.apply {
                            contentDescription = assignment.teacher.fullName
                            text = assignment.teacher.fullName
                            // Ties the name label to the avatar view for accessibility.
                            labelFor = ivAvatar.id
                        }




                        // This later block wins, so createDate ends with the create date as both
                        // its text and its description.
                        createDate.apply {
                            contentDescription = assignment.formattedCreateDate
                            text = assignment.formattedCreateDate
                        }


                        title.apply {
                            contentDescription = assignment.title
                            text = assignment.title
                        }
                        tvInstructions.apply {
                            contentDescription = assignment.instructions
                            // Empty instructions hide the view, but the text is still passed to
                            // setExpandableText.
                            isVisible = assignment.instructions.isNotEmpty()
                            setExpandableText(assignment.instructions)
                        }
                        bOptions.apply {
                            // The chip shows only for Overdue, and its text and description come
                            // from TurnInState's toString. Reviewed picks teal60 and any other
                            // state picks colorError. The state is read once, when the assignment
                            // arrives.
                            isVisible = viewModel.turnInState.value == TurnInState.Overdue
                            contentDescription = viewModel.turnInState.value.toString()
                            text = viewModel.turnInState.value.toString()
                            setChipBackgroundColor(
                                ContextCompat.getColorStateList(
                                    requireContext(),
                                    if (viewModel.turnInState.value == TurnInState.Reviewed) R.color.teal60
                                    else R.color.colorError
                                )
                            )


                        }
                        attachments.setAttachments(assignment.attachments)
                        // Guardians don't see the submission card; a null auth state shows it.
                        cvYourSubmission.isVisible = viewModel.authStateFlow.stateFlow.value?.isGuardian != true
                    }
                    viewModel.draftMessageView.value.let {
                        with(binding.editText) {
                            // Restores the saved draft with the cursor at its end. A null draft
                            // puts the selection at 0.
                            setText(it)
                            setSelection(it?.length ?: 0)
                        }
                    }
                    binding.llButtons.isVisible =
                        viewModel.authStateFlow.stateFlow.value?.isGuardian != true
                    // A reviewed submission hides Cancel and Create, while llButtons still follows
                    // only the guardian check.
                    binding.bCancel.isVisible = !assignment.submission.reviewed
                    binding.bCreate.isVisible = !assignment.submission.reviewed
                }
                4 -> {
                    // Value must be a non-null Int.
                    binding.root.showStatusSnackbarWithAction(value as Int, true)
                }
                5 -> {
                    (value as List<Attachment>?)?.let { attachments ->
                        viewModel.attachmentsFlow.update {
                            // The list is copied rather than mutated in place, so the update hands
                            // attachmentsFlow a new value that its collectors see as changed.
                            it.toMutableList().apply {
                                add(
                                    with(viewModel.assignmentSubmissionMapper) {
                                        attachments.first().toAttachmentUI()
                                    }

                                )
                            }
                        }
                    }
                }
                6 -> (value as AttachmentLink?)?.let { attachmentLink ->
                    viewModel.attachmentsFlow.update {
                        it.toMutableList().apply {
                            add(
                                with(attachmentLink.url) {
                                    // The link URL fills url, originUrl and _fileName alike, so
                                    // the link shows its full address as its name.
                                    AttachmentUI(
                                        url = this,
                                        originUrl = this,
                                        _fileName = this,
                                        extension = "LINK"
                                    )
                                }
                            )


                        }
                    }
                }
                7 -> (value as Boolean?)?.let {
                    // Any non-null Boolean hides the keyboard, including false; only null is
                    // ignored.
                    binding.root.hideKeyboard()
                }
                // The cast to List<Nothing>? lets the value pass to submitList whatever the
                // adapter's item type is.
                8 -> fragment.adapter.submitList(value as List<Nothing>?)

                9 -> binding.bCreate.setText(
                    when (value as MessageState?) {
                        MessageState.RESUBMIT -> getString(R.string.resubmit)
                        MessageState.MARK_AS_DONE -> getString(R.string.mark_as_done)
                        else -> getString(R.string.submit)
                    }
                )
                10 -> {

                    (value as ClassesUiState?)?.let { uiState ->

                        if (uiState.isError == true) {
                            // Only a state whose isError is true reacts here, by showing the error
                            // banner and calling haveQuestion.show(). A null state, or a false or
                            // null isError, does nothing.
                            binding.run {
                                root.showStatusSnackbarWithDefaults(
                                    getString(R.string.error_banner_content),
                                    true
                                )
                                haveQuestion.show()
                            }
                        }
                    }
                }
                11 -> {

                    (value as ClassesUiState?)?.let { uiState ->

                        if (uiState.isError == true) {
                            binding.run {
                                // The teacher name passed to message_sent_to is null when
                                // assignmentState or its teacher is null.
                                root.showStatusSnackbarWithDefaults(
                                    getString(
                                        R.string.message_sent_to,
                                        viewModel.assignmentState.value?.teacher?.fullName
                                    ), false
                                )
                                haveQuestion.show()
                            }
                        }
                    }

                }
                12 -> {
                    // A value of -1 means no attachment is selected.
                    val position = value as Int?
                    if (position != -1) {
                        // Opens the attachment viewer at the selected position
                        with(fragment.binding.root.findNavController()) {
                            // A null attachment list opens the viewer with an empty array.
                            val attachments = viewModel.attachmentsStateLive.value ?: emptyList()
                            val bundle = Bundle().apply {
                                putParcelableArray("attachments", attachments.toTypedArray())
                                putInt("position", position!!)
                                putBoolean("download_button_enabled", true)
                            }
                            // Navigates to the attachment graph with no nav options or navigator
                            // extras.
                            navigate(R.id.attachment_graph, bundle, null, null)
                            // Puts selectedIndex back to -1, the value this branch treats as no
                            // selection.
                            viewModel.selectedIndex.value = -1
                        }
                    }
                }
                13 -> {
                    // Value must be a non-null Boolean.
                    binding.ivStatus.isVisible = value as Boolean
                }

                else -> {
                    // Every index above 13 lands here and must receive a WorkInfo.
                    with(value as WorkInfo) {


                        // FAILED calls showLoading, and SUCCEEDED launches syncAttachments in the
                        // view model scope. Every other work state changes nothing.
                        if (this.state == WorkInfo.State.FAILED) viewModel.showLoading()
                        if (this.state == WorkInfo.State.SUCCEEDED) {
                            viewModel.viewModelScope.launch {
                                viewModel.syncAttachments()
                            }
                        }
                    }
                }
            }
        }
    }


}
