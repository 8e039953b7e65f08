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

    override fun isAnswered(): Boolean = attachments.isNotEmpty()
    override fun isMissingRequired(): Boolean = required && attachments.isEmpty()
}
