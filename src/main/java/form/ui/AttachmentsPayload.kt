/*
 * Pairs a list of attachments with an error message, compared by value as a data class.
 */
package form.ui

data class AttachmentsPayload(
    val attachments: List<com.branelor.attachments.ui.models.AttachmentUI>,
    val errorMessage: String
)
