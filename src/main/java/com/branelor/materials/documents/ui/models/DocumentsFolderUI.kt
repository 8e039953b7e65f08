/*
 * Represents a folder as an id plus its files and subfolders, and flattens them for display. The
 * parcel holds the id, a file count and the files, then a folder count and the folders, with each
 * subfolder in the same layout, so nesting of any depth round-trips. The id is also passed to the
 * base class, so DocumentUI.id equals folderId.
 */
package com.branelor.materials.documents.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DocumentsFolderUI(
    private var folderId: Long = ROOT_FOLDER_ID,
    private var assets: List<DocumentsFileUI> = emptyList(),
    private var folders: List<DocumentsFolderUI> = emptyList(),
) : DocumentUI(folderId) {

    companion object {

        /**
         * Default id, so a folder built without arguments gets this value.
         */
        const val ROOT_FOLDER_ID = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsFolderUI> = object : Parcelable.Creator<DocumentsFolderUI> {
            override fun createFromParcel(parcel: Parcel): DocumentsFolderUI {
                val folderId = parcel.readLong()
                val assets = List(parcel.readInt()) { DocumentsFileUI.CREATOR.createFromParcel(parcel) }
                // Recurses into this same createFromParcel for each child, reading as many as the
                // preceding count says.
                val folders = List(parcel.readInt()) { createFromParcel(parcel) }
                return DocumentsFolderUI(folderId, assets, folders)
            }

            override fun newArray(size: Int): Array<DocumentsFolderUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(folderId)
        parcel.writeInt(assets.size)
        assets.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(folders.size)
        folders.forEach { it.writeToParcel(parcel, flags) }
    }

    // Folders first, then files; empty lists are skipped.
    fun getDocuments(): List<DocumentUI> = mutableListOf<DocumentUI>().apply {
        // Example: two folders and three files give a five-item list with both folders first; each
        // call builds a new list.
        folders
            .takeIf { it.isNotEmpty() }
            ?.let { addAll(it) }
        assets
            .takeIf { it.isNotEmpty() }
            ?.let { addAll(it) }
    }
}
