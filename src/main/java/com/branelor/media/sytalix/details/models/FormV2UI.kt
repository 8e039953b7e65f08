package com.branelor.media.sytalix.details.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ModelParcelCreator

@Keep
data class FormV2UI(
    val id: String,
    val name: String,
    val closeDate: String,
    val uniqueId: String,
    val brandId: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(closeDate)
        dest.writeString(uniqueId)
        dest.writeString(brandId)
        dest.writeString(description)
    }

    companion object {
        // Shared creator; the index selects which model it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FormV2UI> = ModelParcelCreator(19) as Parcelable.Creator<FormV2UI>
    }
}
