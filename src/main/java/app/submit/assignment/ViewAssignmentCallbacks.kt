package app.submit.assignment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.assignment.ViewAssignmentFragment
import events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import navigation.DirectionEvent

/**
 * Clicks of the view-assignment screen. 0: the instructions expand or collapse; 2: the assignment's
 * attachment list expands or collapses; 3: the grade card opens the submission's history; 4: the
 * toolbar's back button leaves (asking first when there are unsaved changes).
 */
class AssignmentClickListener(private val fragment: ViewAssignmentFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> binding.tvInstructions.toggleExpansion()
            2 -> ExpandableAttachmentList.toggleCollapsed(binding.attachmentsList)
            3 -> fragment.viewModel.showSubmissionHistory()
            4 -> fragment.viewModel.updateDirtyState()
        }
    }
}

/** Supplies what the view-assignment screen creates lazily: 0, the WorkManager whose upload work it follows. */
class StatusInitializer(private val fragment: ViewAssignmentFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        else -> WorkManager.getInstance(fragment.requireContext())
    }
}

/** The view-assignment screen's navigation: a direction the view model sends is followed once; a dismiss goes back. */
class AssignmentEventsCollector(private val fragment: ViewAssignmentFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    FlowCollector<Event<DirectionEvent>> {
    override suspend fun emit(value: Event<DirectionEvent>) {
        val event = value.getContentIfNotHandled() ?: return
        val direction = event.direction
        if (event is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}

/** While the view-assignment screen is started, the submission's attachment list follows the response's attachments. */
class AttachmentsCollector(private val fragment: ViewAssignmentFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.attachmentsFlow.collect { attachments ->
                fragment.binding?.etlAttachments?.setAttachments(attachments)
            }
        }
    }
}

/** While the view-assignment screen is started, an attachment picked for the response joins its attachments. */
class SelectedAttachmentsCollector(private val fragment: ViewAssignmentFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.pendingAttachmentView.asFlow().collect { picked ->
                val attachment = picked as? AttachmentUI ?: return@collect
                val current = fragment.viewModel.attachmentsFlow.value
                if (current.none { it.id == attachment.id }) fragment.viewModel.attachmentsFlow.value = current + attachment
            }
        }
    }
}
