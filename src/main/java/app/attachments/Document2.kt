/*
 * A file name paired with a Uri that may be null.
 */
package app.attachments

import android.net.Uri

data class Document2(
    val uri: Uri?,
    val fileName: String
) {
    override fun hashCode(): Int {
        // A null uri adds 0, and both fields count, which matches data-class equals.
        return fileName.hashCode() * 31 + (uri?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Document(fileName=$fileName, uri=$uri)"
    }
}
