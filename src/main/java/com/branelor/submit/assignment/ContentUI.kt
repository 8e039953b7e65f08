/*
 * Holds an identifier, text, feedback, version, two timestamps and a list of attachments as an
 * immutable value that Android can pass between components as a Parcel.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.branelor.attachments.ui.models.AttachmentUI
import app.chat.dto.TypedParcelCreator

@Keep
data class ContentUI(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<AttachmentUI> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in declaration order, then the attachment count followed by each
     * attachment, so anything reading this Parcel back must consume the fields in exactly this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(feedback)
        dest.writeString(version)
        dest.writeString(createdAt)
        dest.writeString(turnedAt)
        dest.writeInt(attachments.size)
        attachments.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {

        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<ContentUI> = TypedParcelCreator(16)
    }

}
