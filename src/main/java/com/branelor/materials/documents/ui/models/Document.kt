/*
 * Defines the serializable base for file and folder entries, holding an id, display name and role
 * flags.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class Document(
    var id: Long = 0,
    val name: String? = null,
    var childFile: Boolean = false,
    var parentFolder: Boolean = false,
    var rootDirectory: Boolean = false
) : Serializable
