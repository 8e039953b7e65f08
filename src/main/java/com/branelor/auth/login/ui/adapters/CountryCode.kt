/*
 * Holds one country entry (display name, flag drawable id, dialling extension, ISO code) and makes
 * it Parcelable so it can travel in a Bundle. The creator rebuilds it by reading fields in the
 * same order writeToParcel writes them.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String = "",
    val flagDrawable: Int = 0,
    val countryCodeNumber: String = "",
    val countryCode: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
            // Reads must follow the write order of name, flag, extension, code. A null string read
            // back becomes an empty string.
            override fun createFromParcel(parcel: Parcel) = CountryCode(
                name = parcel.readString().orEmpty(),
                flagDrawable = parcel.readInt(),
                countryCodeNumber = parcel.readString().orEmpty(),
                countryCode = parcel.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<CountryCode>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(name)
            writeInt(flagDrawable)
            writeString(countryCodeNumber)
            writeString(countryCode)
        }
}
