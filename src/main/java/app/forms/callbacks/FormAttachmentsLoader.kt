/*
 * Opens the attachments dialog for one form question, seeded with the attachments already cached
 * for it. Cached UI models are turned back into domain attachments by the view model's form
 * mapper. Tapping an attachment adds a web view fragment for its URL to the parent fragment
 * manager. When the dialog reports a child change, the question's adapter row is redrawn and its
 * cached answer is dropped.
 */
package app.forms.callbacks

import androidx.core.net.toUri
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import app.chat.flow.AttachmentsHelper

class FormAttachmentsLoader(private val fragment: FormV2DetailsFragment) {

    fun load(state: ButtonState) {
        val fm = fragment.parentFragmentManager
        val vm = fragment.viewModel
        val mapper = vm.formMapper
        val answerCache = vm.answerCache
        val key = state.key

        val attachmentList = mutableListOf<Attachment>()
        val cachedAnswer = answerCache.answers[key] as List<AttachmentUI>?

        if (cachedAnswer != null) {
            val mapped = cachedAnswer.map { attachmentUi ->
                mapper.mapAttachment(attachmentUi)
            }
            attachmentList.addAll(mapped)
        }

        AttachmentsHelper.showAttachmentsDialog(
            fragmentManager = fm,
            attachmentList = ArrayList(attachmentList),
            imageFeedTypeTag = "forms_attachments",
            onAttachmentClicked = { clicks ->
                val uri = clicks.url1.toUri()
                val ft = fm.beginTransaction()
                ft.add(AttachmentWebViewFragment.newInstance(uri, isDarkMode = false), null)
                ft.commitNowAllowingStateLoss()
            },
            onChildAllowsChanged = {
                val q = state.questionItem
                val adapter = fragment.individualFormAdapter
                adapter.notifyItemChanged(q, null)
                fragment.viewModel.answerCache.removeFromCache(q)
            },
            isFileUploadDisabled = vm.areAttachmentsDisabled
        )
    }
}
