/*
 * Holds one file entry of the documents list and copies it through Android parcels by hand.
 * writeToParcel writes nine strings, then the owner inline, then groups, and CREATOR reads them
 * back in that same order, so both sides must change together. Only constructor values are
 * written: the inherited id and icon are not, and come back as 0.
 */
package com.branelor.materials.documents.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import documents.OwnerUI as OwnerUI2

@Keep
data class DocumentsFileUI(
    val url: String = "",
    val fileName: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileExtension: String = "",
    val name: String = "",
    val mimeType: String = "",
    val mimeGroup: String = "",
    val owner: OwnerUI2 = OwnerUI2("", "", "", ""),
    val groups: String = "",
) : DocumentUI() {

    /**
     * Declared outside the constructor, so equals, copy and parcelling all ignore it.
     */
    var icon: Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsFileUI> = object : Parcelable.Creator<DocumentsFileUI> {
            override fun createFromParcel(parcel: Parcel): DocumentsFileUI {
                // A null string read from the parcel becomes an empty string, so no field is null
                // after reading.
                return DocumentsFileUI(
                    url = parcel.readString().orEmpty(),
                    fileName = parcel.readString().orEmpty(),
                    fileSize = parcel.readString().orEmpty(),
                    createdAt = parcel.readString().orEmpty(),
                    updatedAt = parcel.readString().orEmpty(),
                    fileExtension = parcel.readString().orEmpty(),
                    name = parcel.readString().orEmpty(),
                    mimeType = parcel.readString().orEmpty(),
                    mimeGroup = parcel.readString().orEmpty(),
                    owner = OwnerUI2.CREATOR.createFromParcel(parcel),
                    groups = parcel.readString().orEmpty(),
                )
            }

            override fun newArray(size: Int): Array<DocumentsFileUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(fileExtension)
        parcel.writeString(name)
        parcel.writeString(mimeType)
        parcel.writeString(mimeGroup)
        // Written through the owner's own method rather than as a tagged parcelable, so the reader
        // must call OwnerUI2.CREATOR at this exact position.
        owner.writeToParcel(parcel, flags)
        parcel.writeString(groups)
    }
}
