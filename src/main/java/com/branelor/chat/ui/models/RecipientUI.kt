/*
 * Holds a chat recipient as a parcelable value whose constructor fields all have defaults; role
 * stores a string resource id, defaulting to the student string.
 */
package com.branelor.chat.ui.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.branelor.chippewahillsmi.R

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecipientUI(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val role: Int = R.string.student,
    val wards: String = "",
    @IgnoredOnParcel
    var isSelected: Boolean = false,
    var awayMessage: String = "",
    var afterHoursMessage: String = "",
    var reachabilityStatus : String = "",
) : Parcelable {
    /**
     * Built once from the parceled names rather than written to the parcel, e.g. "Ann" and "Lee"
     * give "Ann Lee".
     */
    @IgnoredOnParcel
    val fullName: String = listOfNotNull(firstName, lastName).joinToString(" ")
    /**
     * Both placeholder colours are fixed resource ids, identical for every recipient.
     */
    val placeHolderBackgroundColor: Int
        get() = R.color.tan10
    val placeHolderFontColor: Int
        get() = R.color.purpleEggplant
}
