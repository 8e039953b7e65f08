/*
 * Describes one drive entry, file or folder, with owner and links; only name and isFolder lack
 * defaults.
 */
package app.drive

data class Document(
    val id: Long = 0,
    val name: String,
    val createdAt: String = "",
    val updatedAt: String = "",
    val downloadUrl: String = "",
    val previewUrl: String = "",
    val mimeType: String = "",
    val owner: DocumentOwner = DocumentOwner(),
    val groups: String = "",
    val size: String = "",
    val childrenCount: Int = 0,
    val isFolder: Boolean
)
