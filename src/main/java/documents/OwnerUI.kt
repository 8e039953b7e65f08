/*
 * Parcelable holder of four owner strings, written to a Parcel one field at a time and rebuilt by
 * a shared creator.
 */
package documents

import android.os.Parcel
import android.os.Parcelable

import app.chat.dto.TypedParcelCreator

data class OwnerUI(
    val arn: String,
    val avatar: String,
    val email: String,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel data has no field names, so whatever reads it back must read these strings in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(arn)
            writeString(avatar)
            writeString(email)
            writeString(name)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerUI> = TypedParcelCreator<OwnerUI>(5) as Parcelable.Creator<OwnerUI>
    }
}
