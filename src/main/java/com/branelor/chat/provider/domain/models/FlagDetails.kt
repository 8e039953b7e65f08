/*
 * Holds the moderation flag state of a message and writes it to an Android Parcel. Each field
 * defaults to an empty value.
 */
package com.branelor.chat.provider.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.dto.TypedParcelCreator

@Keep
data class FlagDetails(
    val reportedBy: Reporter = Reporter(),
    val status: String = "",
    val messageFlagId: String = "",
    val resolvedAt: String = "",
    val resolutionType: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the reporter's fields inline, with no class name or null marker, then the four
     * strings. A reader must consume them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        reportedBy.writeToParcel(dest, flags)
        dest.writeString(status)
        dest.writeString(messageFlagId)
        dest.writeString(resolvedAt)
        dest.writeString(resolutionType)
    }

    companion object {
        // Shared creator; 0 selects the FlagDetails variant
        @JvmField
        val CREATOR: Parcelable.Creator<FlagDetails> = TypedParcelCreator(0)
    }
}
