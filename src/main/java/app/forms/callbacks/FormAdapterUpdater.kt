/*
 * Refreshes a single adapter row after its answer changes, handing the row its cached attachment
 * answer as a partial-update payload.
 */
package app.forms.callbacks

import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import form.ui.AttachmentsPayload

class FormAdapterUpdater(private val fragment: FormV2DetailsFragment) {

    fun update(state: PrimaryIndex) {
        val id = state.index
        val adapter = fragment.individualFormAdapter
        // With no cached answer for the index the payload stays null, and RecyclerView then does a
        // full rebind of that row.
        val payload = (fragment.viewModel.answerCache.answers[id] as List<AttachmentUI>?)?.let { answer ->
            AttachmentsPayload(answer, "")
        }
        adapter.notifyItemChanged(id, payload)
    }
}
