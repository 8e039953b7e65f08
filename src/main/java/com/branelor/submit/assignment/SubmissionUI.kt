/*
 * SubmissionUI holds one student's submission to an assignment as strings and two flags, every
 * field defaulting to empty or false. It writes itself to a Parcel one field at a time. Reading it
 * back goes through the shared TypedParcelCreator, so the write order below must match what that
 * creator reads.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.dto.TypedParcelCreator

@Keep
data class SubmissionUI(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAtFormat: String = "",
    val turnedInDate: String = "",
    val turnedInTime: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: ContentUI = ContentUI(),
    val feedback: String = "",
    val studentName: String = ""
) : Parcelable {

    companion object {
        // Shared creator; 17 selects the SubmissionUI variant
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionUI> = TypedParcelCreator<SubmissionUI>(17) as Parcelable.Creator<SubmissionUI>
    }

    override fun describeContents(): Int {
        // Zero marks the parcel as holding no file descriptors.
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            writeString(id)
            writeString(classId)
            writeString(studentId)
            writeString(assignmentId)
            // Booleans go out as ints, with true written as 1 and false as 0.
            writeInt(if (reviewed) 1 else 0)
            writeInt(if (turnedIn) 1 else 0)
            writeString(grade)
            writeString(draftGrade)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(turnedInAtFormat)
            writeString(turnedInDate)
            writeString(turnedInTime)
            writeString(turnedInAt)
            writeString(reviewedAt)
            // ContentUI writes its fields inline into the same parcel, between reviewedAt and
            // feedback. Changing its layout shifts every field read after it.
            content.writeToParcel(this, flags)
            writeString(feedback)
            writeString(studentName)
        }
    }
}
