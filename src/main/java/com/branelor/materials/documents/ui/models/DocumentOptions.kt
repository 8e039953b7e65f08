/*
 * Serializable set of attributes for one document or folder entry, with empty or false defaults
 * and a derived link flag.
 */
package com.branelor.materials.documents.ui.models

import app.files.download.FileType
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentOptions(
    val id: Long = 0L,
    val name: String = "",
    val size: String = "",
    val mimeType: String = "",
    val url: String = "",
    val downloadUrl: String = "",
    val canDelete: Boolean = false,
    val isFolder: Boolean = false,
    val fileExtension: String = "",
) : Serializable {

    /**
     * Computed from mimeType on every read, so it has no backing field and is never serialized.
     */
    val isLink: Boolean
        get() = FileType.LINK.matches(mimeType)
}
