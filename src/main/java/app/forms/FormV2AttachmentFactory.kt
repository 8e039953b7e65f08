package app.forms

/** A file upload answer's attachment by the name the submission (SubmitFormCoroutine) gives its flag. */
fun FormV2Attachment(
    id: String, fileName: String, url: String, mimeType: String, fileSize: String, createdAt: String, flagged: Boolean,
): FormV2Attachment = FormV2Attachment(
    id = id, fileName = fileName, url = url, mimeType = mimeType, fileSize = fileSize, createdAt = createdAt, isFlagged = flagged,
)
