/*
 * Holds attachment data for the UI as a Parcelable and derives its file and attachment types from
 * the MIME type. writeToParcel writes nine values in a fixed order, so reading must use that same
 * order.
 */
package com.branelor.attachments.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.dto.TypedParcelCreator
import app.files.download.FileType
import model.AttachmentType

@Keep
data class AttachmentUI(
    val id: String = "",
    var fileName: String = "",
    val url: String = "",
    val mimeType: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val isFlagged: Boolean = false,
    val thumbnail: String = "",
    val altText: String = ""
) : Parcelable {
    // Derived from the MIME type; not written to the parcel.
    val fileType: FileType = if (mimeType.isNotEmpty()) {
        // Lowercasing means "IMAGE/PNG" and "image/png" resolve alike, and an unmatched type falls
        // back to UNDEFINED.
        FileType.fromMimeType(mimeType.lowercase()) ?: FileType.UNDEFINED
    } else {
        FileType.UNDEFINED
    }

    /**
     * This must stay below fileType, because initializers run in declaration order and fileType
     * would not yet be set.
     */
    val attachmentType: AttachmentType = AttachmentType.fromFileType(fileType)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileName)
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(fileSize)
        dest.writeString(createdAt)
        // Stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isFlagged) 1 else 0)
        dest.writeString(thumbnail)
        dest.writeString(altText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentUI> = TypedParcelCreator(4)
    }
}
