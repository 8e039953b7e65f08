package form.ui

data class AttachmentsPayload(
    val attachments: List<com.canopy.form.api.AttachmentDto>,
    val errorMessage: String
)
