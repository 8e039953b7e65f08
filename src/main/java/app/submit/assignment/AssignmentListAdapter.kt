/*
 * Feeds a RecyclerView with one of two row kinds, fixed for each adapter by the constructor used.
 * A SubmitAssignmentViewModel gives attachment rows, and a SubmitAssignmentArgsViewModel gives
 * submission-history rows. The constructor sets dataType and the matching diff callback, and both
 * onCreateViewHolder and onBindViewHolder branch on dataType alone. Items given to the adapter
 * must therefore be AttachmentUI in the first mode and SubmissionHistoryItem in the second, or the
 * casts in binding fail. History rows read the submission, due date and max points from the view
 * model's LiveData at bind time. They mark late turn-ins and pick a status icon and label from the
 * ordinals of the entry's kind and status and from its action.
 */
package app.submit.assignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.countryselector.AppUtils
import app.core.extensions.getNullableBooleanValue
import app.media.home.ClickDispatcher
import app.organization.events.ItemDiffCallback
import app.submit.history.SubmissionHistoryItem
import app.submit.history.model.SubmissionHistoryAction
import app.ui.NavigationViewModel
import app.ui.listeners.ClickHandler
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.submit.databinding.AssignmentAttachmentListItemBinding
import com.branelor.submit.databinding.SubmissionHistoryListItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class AssignmentListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    companion object {
        /**
         * Shared by every instance; which of the two an adapter uses follows from its constructor,
         * not from the items it receives.
         */
        val attachmentDiffCallback = ItemDiffCallback(4)
        val historyDiffCallback = ItemDiffCallback(5)
    }

    /**
     * Attachment mode: every row this adapter creates is an attachment row with its own delete
     * button.
     */
    constructor(
        viewModel: SubmitAssignmentViewModel
    ) : super(
        attachmentDiffCallback
    ) {
        // 0 is the value that onCreateViewHolder and onBindViewHolder test for attachment rows.
        this.dataType = 0
        this.viewModel = viewModel
    }

    /**
     * History mode: binding later casts viewModel back to SubmitAssignmentArgsViewModel, which
     * holds because only this constructor sets dataType to 1.
     */
    constructor(
        viewModel: SubmitAssignmentArgsViewModel
    ) : super(
        historyDiffCallback
    ) {
        this.dataType = 1
        this.viewModel = viewModel
    }

    /**
     * Set once by a constructor and never changed, so each adapter makes one holder type only; 0
     * means attachments and any other value means history.
     */
    val dataType: Int
    /**
     * Stored as the common NavigationViewModel type, so history binding has to downcast it before
     * reading its LiveData.
     */
    val viewModel: NavigationViewModel

    /**
     * viewType is ignored because getItemViewType isn't overridden here, and dataType alone picks
     * the layout to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(dataType) {
            // Attachment holders get this adapter, which binding then hands on as parentAdapter to
            // both click listeners of the row.
            0 -> AssignmentViewHolder(
                this,
                AssignmentAttachmentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> SubmissionHistoryViewHolder(
                SubmissionHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (dataType) {
            // Binds an attachment row: the file-type icon and file name, each with the name as
            // content description, plus two listeners that carry the adapter.
            0 -> with(holder as AssignmentViewHolder) {
                val assignment = getItem(position) as AttachmentUI

                // The position is captured when the row is bound, so the listener reports the
                // index the row had at its last bind.
                binding.root.setOnClickListener(ItemClickListener(
                    parentAdapter, position, 0
                ))
                AppUtils.setAttachmentIcon(binding.ivFileType, assignment)
                binding.ivFileType.contentDescription = assignment.fileName
                binding.tvFileName.text = assignment.fileName
                binding.tvFileName.contentDescription = assignment.fileName

                // The delete listener receives the AttachmentUI item itself rather than its
                // position.
                binding.bDeleteAttachment.setOnClickListener(
                    ClickHandler(11, parentAdapter, assignment)
                )
            }
            else -> with(holder as SubmissionHistoryViewHolder) {
                val data = getItem(position) as SubmissionHistoryItem
                // This cast holds because dataType 1 is set only by the constructor that takes
                // this view model type.
                val vm = viewModel as SubmitAssignmentArgsViewModel
                // A new formatter is made on each bind. Both timestamps below go through it, so
                // they are parsed with the same pattern and the device's default locale and time
                // zone.
                val iso8601 = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()
                )

                binding.tvCreatedAt.text = data.createdAt
                binding.tvCreatedAt.contentDescription = data.createdAt
                binding.tvAuthor.text = data.details.author
                binding.tvAuthor.contentDescription = data.details.author
                binding.tvSubmissionMessage.apply {
                    setExpandableText(data.details.message)
                    contentDescription = data.details.message
                    isVisible = data.details.message.isNotEmpty()
                    setOnClickListener(ExpandableTextClickListener(this, 0))
                }
                binding.etlAttachments.apply {
                    setAttachments(data.details.attachments)
                    isVisible = data.details.attachments.isNotEmpty()
                    setOnClickListener(
                        ClickDispatcher(9, this)
                    )
                }
                // Read from LiveData at bind time, so a later change to the submission or due date
                // only shows once the row is bound again.
                val submission = vm.submissionLiveData.value
                // getNullableBooleanValue turns the nullable turnedIn flag into the Boolean that
                // gates the late check.
                if (getNullableBooleanValue(submission?.turnedIn)) {
                    val turnedInAt = iso8601.parse(vm.submissionLiveData.value?.turnedInAt ?: "").time
                    val dueDate = iso8601.parse(vm.dueDateLiveData.value ?: "").time
                    // Only a strictly later instant counts as late. A turn-in at exactly the due
                    // instant leaves the chip as it was.
                    if (turnedInAt > dueDate) binding.chipLate.isVisible = true
                }

                val root = binding.root
                val status = data.details.status
                val action = data.details.action

                // The status icon depends on the entry kind, its status and the action behind it
                when (data.kind.ordinal) {
                    // Kind ordinal 1: statuses 4 to 7 set an icon only when the action matches;
                    // otherwise ivStatus keeps whatever it showed before. Example: status ordinal
                    // 5 with MARK_GRADED_SUBMISSION gives the red checkmark and a visible grade.
                    1 -> {
                        when (status.ordinal) {
                            4 -> if (action == SubmissionHistoryAction.MARK_REVIEW_SUBMISSION_CONTENT) {
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_teal_checkmark)
                                    contentDescription =
                                        root.context.getString(R.string.history_status_reviewed)
                                }
                            }
                            // A saved grade also shows the grade chip with a red rounded outline.
                            // The chip's text is built from the submission's grade and the view
                            // model's max points.
                            5 -> if (action == SubmissionHistoryAction.MARK_GRADED_SUBMISSION) {
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_red_checkmark)
                                    contentDescription = root.context.getString(
                                        R.string.history_status_saved_grade
                                    )
                                }
                                binding.tvItemGrade.apply {
                                    isVisible = true
                                    background = ContextCompat.getDrawable(
                                        context, R.drawable.bg_stroke_red_rounded_corners
                                    )
                                    text = context.getString(
                                        R.string.current_grade,
                                        vm.submissionLiveData.value?.grade ?: "",
                                        vm.maxPointsLiveData.value ?: ""
                                    )
                                }
                            }
                            // A published grade shows the same grade text but leaves the chip's
                            // background as it was.
                            6 -> if (action == SubmissionHistoryAction.PUBLISH_GRADE) {
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_teal_checkmark)
                                    contentDescription = root.context.getString(
                                        R.string.history_status_published_grade
                                    )
                                }
                                binding.tvItemGrade.apply {
                                    isVisible = true
                                    text = context.getString(
                                        R.string.current_grade,
                                        vm.submissionLiveData.value?.grade ?: "",
                                        vm.maxPointsLiveData.value ?: ""
                                    )
                                }
                            }
                            7 -> if (action == SubmissionHistoryAction.MARK_AS_DONE) {
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_gray_checkmark)
                                    contentDescription = root.context.getString(
                                        R.string.history_status_done
                                    )
                                }
                            }
                            else -> {
                                // Any status ordinal outside 4 to 7 under this kind falls back to
                                // the gray checkmark with the unknown description.
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_gray_checkmark)
                                    contentDescription = root.context.getString(
                                        R.string.history_status_unknown
                                    )
                                }
                            }
                        }
                    }
                    // Kind ordinal 2: text written to tvHistoryStatus in this block is replaced by
                    // the status block below, which sets the label for every ordinal.
                    2 -> {
                        when (status.ordinal) {
                            // Only the icon's content description changes here; the image resource
                            // is left as it was.
                            0 -> {
                                binding.tvHistoryStatus.setText(R.string.history_status_unknown)
                                binding.ivStatus.contentDescription =
                                    root.context.getString(R.string.history_status_unknown)
                            }
                            // Ordinals 2 and 3 both get the resubmitted description, provided the
                            // action is SUBMITTED.
                            2, 3 -> if (action == SubmissionHistoryAction.SUBMITTED) {
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_gray_checkmark)
                                    contentDescription =
                                        root.context.getString(R.string.history_status_resubmitted)
                                }
                            }
                            else -> {
                                binding.tvHistoryStatus.setText(R.string.history_status_unknown)
                                binding.ivStatus.apply {
                                    setImageResource(R.drawable.ic_gray_checkmark)
                                    contentDescription =
                                        root.context.getString(R.string.history_status_unknown)
                                }
                            }
                        }
                    }
                    // Kinds 3 and 4 ignore status when choosing the icon and only react to
                    // EDITED_ASSIGNMENT; any other action leaves the icon unchanged.
                    3, 4 -> {
                        if (action == SubmissionHistoryAction.EDITED_ASSIGNMENT) {
                            binding.ivStatus.apply {
                                setImageResource(R.drawable.ic_gray_checkmark)
                                contentDescription =
                                    root.context.getString(
                                        R.string.history_status_edited_assignment
                                    )
                            }
                        }
                    }
                    else -> {
                        // Any other kind ordinal, including 0, gets the gray checkmark with the
                        // unknown description.
                        binding.ivStatus.apply {
                            setImageResource(R.drawable.ic_gray_checkmark)
                            contentDescription = root.context.getString(R.string.history_status_unknown)
                        }
                    }
                }

                // Runs for every history row after the icon block and picks the label from the
                // status ordinal alone. Reordering the status enum's constants would change the
                // label each entry gets. Example: ordinal 3 shows the resubmitted text.
                when (status.ordinal) {
                    0 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_unknown)
                            contentDescription =
                                root.context.getString(R.string.history_status_unknown)
                        }
                    }
                    1 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_created)
                            contentDescription =
                                root.context.getString(R.string.history_status_created)
                        }
                    }
                    2 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_submitted)
                            contentDescription =
                                root.context.getString(R.string.history_status_submitted)
                        }
                    }
                    3 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_resubmitted)
                            contentDescription =
                                root.context.getString(R.string.history_status_resubmitted)
                        }
                    }
                    4 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_reviewed)
                            contentDescription =
                                root.context.getString(R.string.history_status_reviewed)
                        }
                    }
                    5 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_saved_grade)
                            contentDescription =
                                root.context.getString(R.string.history_status_saved_grade)
                        }
                    }
                    6 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_published_grade)
                            contentDescription =
                                root.context.getString(R.string.history_status_published_grade)
                        }
                    }
                    7 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_done)
                            contentDescription =
                                root.context.getString(R.string.history_status_done)
                        }
                    }
                    8 -> {
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_published_assignment)
                            contentDescription =
                                root.context.getString(R.string.history_status_published_assignment)
                        }
                    }
                    else -> {
                        // Ordinals above 8 share the unknown label with ordinal 0.
                        binding.tvHistoryStatus.apply {
                            setText(R.string.history_status_unknown)
                            contentDescription =
                                root.context.getString(R.string.history_status_unknown)
                        }
                    }
                }
            }
        }
    }
}
