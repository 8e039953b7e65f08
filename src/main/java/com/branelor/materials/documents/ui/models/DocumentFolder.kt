/*
 * Models a folder of subfolders and assets and flattens them into one list, with a parent entry
 * first for positive ids.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DocumentFolder(
    var folderId: Long = ROOT_FOLDER_ID,
    var folderName: String? = null,
    var assets: List<Document> = emptyList(),
    var folders: List<Document> = emptyList(),
    var itemsCount: Int = 0,
    var size: String = ""
) : Document(name = folderName), Serializable {

    companion object {
        const val ROOT_FOLDER_ID: Long = -1L
        const val EMPTY_ASSETS: Int = 0
        const val HOME_FOLDER_ID: Int = 0
        const val SEARCH_TEMP_FOLDER_ID: Long = -2L
    }

    fun getDocuments(): List<Document> {
        val list = mutableListOf<Document>()
        // Zero or negative ids, such as -1 or -2, get no parent entry; folderId 5 with 2 folders
        // and 3 assets gives 6 items.
        if (folderId > 0) {
            val document = DocumentFolder(folderName = folderName)
            // The parent entry reuses this folder's name, but its folderId stays ROOT_FOLDER_ID.
            document.parentFolder = true
            document.childFile = false
            list.add(document)
        }
        // Subfolders come before assets.
        list.addAll(folders)
        list.addAll(assets)
        return list
    }
}
