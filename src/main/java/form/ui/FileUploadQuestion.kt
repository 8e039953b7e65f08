package form.ui

import com.branelor.attachments.ui.models.AttachmentUI

/** A file upload question of a form (forms v2): the attachments uploaded as its answer. */
class FileUploadQuestion(
    questionId: Int,
    title: String,
    description: String,
    required: Boolean,
    pageId: Int,
    order: Int
) : QuestionItem(
    questionId,
    title,
    description,
    required,
    pageId,
    false,
    order
) {
    val attachments: ArrayList<AttachmentUI> = ArrayList()

    /** The uploaded files, by the name the question mapping and the submission use (MapFormQuestionsCoroutine). */
    var answerAttachments: List<AttachmentUI>
        get() = attachments
        set(value) { if (value !== attachments) { attachments.clear(); attachments.addAll(value) } }

    override fun isAnswered(): Boolean = attachments.isNotEmpty()
    override fun isMissingRequired(): Boolean = required && attachments.isEmpty()
}
