package sytalix

import app.forms.callbacks.FormV2DetailsViewModel
import com.branelor.attachments.ui.models.AttachmentUI
import form.ui.FileUploadQuestion
import kotlinx.coroutines.CoroutineScope

/**
 * The attachments of a forms v2 form's file upload questions, by question id (FeedRenderer case 3): reading gives
 * the question's attachments, writing replaces them.
 */
class FieldAttachments(private val viewModel: FormV2DetailsViewModel) {

    val byField = this

    private fun question(fieldId: Int): FileUploadQuestion? =
        viewModel.brandingState.value.filterIsInstance<FileUploadQuestion>().firstOrNull { it.id == fieldId }

    operator fun get(fieldId: Int): List<AttachmentUI>? = question(fieldId)?.attachments

    operator fun set(fieldId: Int, attachments: List<*>) {
        val question = question(fieldId) ?: return
        question.attachments.clear()
        attachments.filterIsInstanceTo(question.attachments)
        // kept by the question's row too, where a file's delete button takes it out (StaffClickListener, FormAdapterUpdater)
        viewModel.answerCache.answers[viewModel.formFields.value.indexOf(question)] = question.attachments.toList()
    }
}

/**
 * After attachments were added to the file upload question [fieldId] (FeedRenderer case 3): the question is shown
 * again with them.
 */
class UploadFieldAttachments(
    private val viewModel: FormV2DetailsViewModel,
    private val fieldId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val question = viewModel.brandingState.value.filterIsInstance<FileUploadQuestion>()
            .firstOrNull { it.id == fieldId } ?: return
        viewModel.updatedQuestion.postValue(question)
    }
}
