/*
 * Describes a reporter that Gson reads from snake_case keys or their camelCase alternates, and
 * that Android can pass between components as a Parcelable.
 */
package com.branelor.chat.provider.repository.remote.models

import parcel.FlagDetailsUiCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReporterDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(alternate = ["firstName"], value = "first_name") val firstName: String? = null,
    @SerializedName(alternate = ["friendlyId"], value = "friendly_id") val friendlyId: String? = null,
    @SerializedName(alternate = ["lastName"], value = "last_name") val lastName: String? = null,
    @SerializedName(alternate = ["userId"], value = "user_id") val userId: String? = null
):Parcelable{

    override fun describeContents(): Int  = 0

    /**
     * Writes the five strings in a fixed order, and CREATOR must read them back in exactly this
     * order or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(firstName)
            writeString(friendlyId)
            writeString(lastName)
            writeString(userId)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when rebuilding the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReporterDTO> = FlagDetailsUiCreator(0)
    }
}
