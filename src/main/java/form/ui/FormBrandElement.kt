/*
 * Carries a form's brand details as four strings and makes them Parcelable so Android components
 * can pass them along. The order in writeToParcel fixes the order in which the creator must read
 * them back.
 */
package form.ui

import android.os.Parcel
import android.os.Parcelable
import app.chat.dto.TypedParcelCreator

class FormBrandElement(
    val id: String,
    val name: String,
    val primaryColor: String,
    val logo: String
) : Parcelable {

    /**
     * Zero, since only strings are written and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormBrandElement) return false
        return id == other.id &&
            name == other.name &&
            primaryColor == other.primaryColor &&
            logo == other.logo
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + primaryColor.hashCode()
        return result * 31 + logo.hashCode()
    }

    override fun toString(): String =
        "FormBrandElementUI(id=$id, name=$name, primaryColor=$primaryColor, logo=$logo)"

    /**
     * Writes id, name, primaryColor and logo in that order; adding or reordering a field requires
     * the reading side to change in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(primaryColor)
        dest.writeString(logo)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FormBrandElement> =
            TypedParcelCreator<FormBrandElement>(18) as Parcelable.Creator<FormBrandElement>
    }
}
