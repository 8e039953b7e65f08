/*
 * Holds the display state of one chat thread and lets Android pass it between components as a
 * Parcel. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the private constructor, which reads them back in that same order, so the two must
 * always change together. A group flag and a display name are derived from the stored fields each
 * time they are asked for.
 */
package com.branelor.chat.ui.models

import app.chat.models.ParticipantUI

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ThreadUI(
    val id: String = "",
    val participants: List<ParticipantUI> = emptyList(),
    val wards: String = "",
    val threadType: String = "",
    val lastMessageReadAt: Long = 0,
    val title: String = "",
    val translateMessages: Boolean = false,
    val showTranslateBanner: Boolean = false,
    val attachmentCount: Int = 0,
    val totalParticipants: Int = 0,
    val className: String = "",
    val author: String = "",
    val hasUnreadMessages: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readString() ?: "",
        participants = mutableListOf<ParticipantUI>().apply {
            // Participants are written one by one after their count
            repeat(parcel.readInt()) {
                // The !! makes reading fail if a participant comes back null, rather than putting
                // a null into the list.
                add(parcel.readParcelable(ParticipantUI::class.java.classLoader)!!)
            }
        },
        wards = parcel.readString() ?: "",
        threadType = parcel.readString() ?: "",
        lastMessageReadAt = parcel.readLong(),
        title = parcel.readString() ?: "",
        translateMessages = parcel.readInt() == 1,
        showTranslateBanner = parcel.readInt() == 1,
        attachmentCount = parcel.readInt(),
        totalParticipants = parcel.readInt(),
        className = parcel.readString() ?: "",
        author = parcel.readString() ?: "",
        hasUnreadMessages = parcel.readInt() == 1
    )

    /**
     * Booleans are written as 1 or 0 and read back as true only when the int equals 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(participants.size)
        participants.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(wards)
        parcel.writeString(threadType)
        parcel.writeLong(lastMessageReadAt)
        parcel.writeString(title)
        parcel.writeInt(if (translateMessages) 1 else 0)
        parcel.writeInt(if (showTranslateBanner) 1 else 0)
        parcel.writeInt(attachmentCount)
        parcel.writeInt(totalParticipants)
        parcel.writeString(className)
        parcel.writeString(author)
        parcel.writeInt(if (hasUnreadMessages) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Uses the stored total, not the list size, so a total of 3 gives true and a total of 2 gives
     * false.
     */
    val isGroupChat get() = totalParticipants > 2

    /**
     * The sort is stable, so participants with equal roles keep their list order. Names are joined
     * with the default ", " separator, and an empty list gives an empty string.
     */
    fun threadName(): String = participants
        .sortedBy { it.role }
        .joinToString { it.getFullName() }

    companion object CREATOR : Parcelable.Creator<ThreadUI> {
        /** A participant's name as [threadName] joins it (the release build's static accessor of that lambda). */
        fun participantName(participant: app.chat.models.ParticipantUI2): String = participant.getFullName()

        override fun createFromParcel(parcel: Parcel): ThreadUI {
            return ThreadUI(parcel)
        }

        override fun newArray(size: Int): Array<ThreadUI?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
