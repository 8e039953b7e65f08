package app.forms

/**
 * Generated equals also compares directory, so copies in different folders differ.
 */
data class FormV2Attachment(
    val id: String,
    val fileName: String,
    val url: String,
    val mimeType: String,
    val fileSize: String,
    val createdAt: String,
    val isFlagged: Boolean,
    val directory: String = "", // the local folder the picked file was copied to (read by the multipart submit)
)
