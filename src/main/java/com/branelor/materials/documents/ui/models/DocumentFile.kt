/*
 * Describes one file entry whose inherited name is set from fileName when it is constructed.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentFile(
    val url: String = "",
    val downloadUrl: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val fileExtension: String = ""
) : Document(name = fileName), Serializable
