/*
 * Parcelable UI model for a form that holds six non-null strings, written to a Parcel in
 * declaration order and rebuilt by CREATOR reading them back in that same order. Any null read
 * back from the parcel becomes an empty string, so a restored instance never has null fields.
 */
package com.branelor.media.sytalix.details.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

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
    /**
     * The parcel carries no field names, so adding or reordering a field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(closeDate)
        dest.writeString(uniqueId)
        dest.writeString(brandId)
        dest.writeString(description)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<FormV2UI> = object : Parcelable.Creator<FormV2UI> {
            // Kotlin evaluates arguments left to right, so the six reads fill id, name, closeDate,
            // uniqueId, brandId and description in turn.
            override fun createFromParcel(p: Parcel) = FormV2UI(p.readString().orEmpty(), p.readString().orEmpty(),
                p.readString().orEmpty(), p.readString().orEmpty(), p.readString().orEmpty(), p.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<FormV2UI>(size)
        }
    }
}
